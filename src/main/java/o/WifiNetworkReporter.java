package o;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.taltelor.evolve.Evolve;

import app.ClientIdProvider;
import common.EventTracker;
import core.EventStartRecorder;

import java.math.BigInteger;
import java.net.InetAddress;

/**
 * Reports Wi-Fi state changes as queued events, gated by three config switches and a stored
 * per-source flag.
 */
public final class WifiNetworkReporter implements EventTracker {
    private static final String TAG = "Wifi";
    /**
     * Static, so duplicate suppression spans all instances.
     */
    private static CharSequence lastEvent = "";
    private SharedPrefsStore eventStore = new SharedPrefsStore();
    private EventSchedule wifiState;

    private void persistState() {
        // Stores the enabled flag as a string under the same key isEnabled reads.
        EventSchedule setting = this.wifiState = EventScheduleParser.findByName("wifi");
        if (setting == null) {
            return;
        }
        Context context = Evolve.getContext();
        String key = String.format("events::%s::state::enabled", "wifi");
        String value = Boolean.toString(setting.enabled);
        SharedPreferences.Editor editor = context.getSharedPreferences(SharedPrefsStore.PREFS_NAME, 0).edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void onConnected() {
        NetworkInfo activeNetworkInfo;
        // Any missing service or info logs a warning, and nothing is reported.
        ConnectivityManager connectivityManager = (ConnectivityManager) Evolve.getContext().getApplicationContext().getSystemService("connectivity");
        if (connectivityManager == null) {
            Log.w(TAG, "failed to get connectivityManager");
            return;
        }
        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            Log.w(TAG, "failed to get networkInfo");
            return;
        }
        WifiManager wifiManager = (WifiManager) Evolve.getContext().getApplicationContext().getSystemService("wifi");
        if (wifiManager == null) {
            Log.w(TAG, "failed to get wifiManager");
            return;
        }
        WifiInfo connectionInfo = wifiManager.getConnectionInfo();
        if (connectionInfo == null) {
            Log.w(TAG, "failed to get wifiInfo");
        } else {
            reportNetworkState(activeNetworkInfo, connectionInfo);
        }
    }

    public static void reportNetworkState(NetworkInfo networkInfo, WifiInfo wifiInfo) {
        String payload;
        String eventName;
        String connectingPayload;
        Log.i(TAG, String.format("network state is [%s]", networkInfo.getState().toString()));
        // A new instance is made only to read the enabled switches.
        if (!new WifiNetworkReporter().isEnabled()) {
            Log.i(TAG, String.format("network event is disabled", new Object[0]));
            return;
        }
        ClientIdProvider ids = new ClientIdProvider();
        String deviceUid = ids.getClientId(Evolve.getContext(), EvolveConfig.getInstance());
        // The device id is cut to at most 12 characters.
        if (deviceUid.length() > 12) {
            deviceUid = deviceUid.substring(0, 12);
        }
        if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
            String bssid = wifiInfo.getBSSID();
            // With no BSSID, no connected event is sent.
            if (bssid == null) {
                return;
            }
            int rssi = wifiInfo.getRssi();
            // Map RSSI between -100 and -55 dBm onto a 0..5 signal level
            int level = rssi <= -100 ? 0 : rssi >= -55 ? 5 : (int) ((((float) (rssi + 100)) * 5.0f) / 45.0f);
            // E.g. rssi -70 gives 30*5/45 = 3.33, truncated to 3.
            String tag = TAG;
            // Only five of the seven slots are filled; String.format ignores the trailing unused
            // arguments.
            Object[] logArgs = new Object[7];
            logArgs[0] = bssid;
            logArgs[1] = wifiInfo.getSSID();
            logArgs[2] = intToIp(wifiInfo.getIpAddress());
            logArgs[3] = Integer.valueOf(wifiInfo.getFrequency());
            logArgs[4] = level;
            Log.i(tag, String.format("Connected bssid [%s], ssid [%s], ip [%s], freq [%s] sig [%d]", logArgs));
            String ssid = wifiInfo.getSSID();
            // A quoted SSID uses its own quotes as the JSON quotes; otherwise quotes are added.
            // Only the quoted form carries freq and lvl.
            if (ssid.startsWith("\"")) {
                payload = String.format(java.util.Locale.ROOT, "{\"device_uid\":\"%s\", \"bssid\":\"%s\" , \"ssid\":%s, \"ip\":\"%s\",\"freq\":\"%d\",\"lvl\":\"%d\"}", deviceUid, bssid, ssid, intToIp(wifiInfo.getIpAddress()), Integer.valueOf(wifiInfo.getFrequency()), Integer.valueOf(level));
            } else {
                payload = String.format("{\"device_uid\":\"%s\", \"bssid\":\"%s\" , \"ssid\":\"%s\", \"ip\":\"%s\"}", deviceUid, bssid, ssid, intToIp(wifiInfo.getIpAddress()));
            }
            eventName = "wifi.connected";
        } else if (networkInfo.getState() == NetworkInfo.State.DISCONNECTED) {
            payload = String.format("{\"device_uid\":\"%s\", \"reason\":\"%s\"}", deviceUid, networkInfo.getReason());
            eventName = "wifi.disconnected";
        } else if (networkInfo.getState() == NetworkInfo.State.CONNECTING) {
            // Same quoting rule as the connected case, without freq or level.
            String ssid = wifiInfo.getSSID();
            String bssid = wifiInfo.getBSSID();
            if (ssid.startsWith("\"")) {
                connectingPayload = String.format("{\"device_uid\":\"%s\", \"bssid\":\"%s\" , \"ssid\":%s, \"ip\":\"%s\"}", deviceUid, bssid, ssid, intToIp(wifiInfo.getIpAddress()));
            } else {
                connectingPayload = String.format("{\"device_uid\":\"%s\", \"bssid\":\"%s\" , \"ssid\":\"%s\", \"ip\":\"%s\"}", deviceUid, bssid, ssid, intToIp(wifiInfo.getIpAddress()));
            }
            String pendingPayload = connectingPayload;
            eventName = "wifi.connecting";
            payload = pendingPayload;
        } else {
            // Any other state produces no event.
            if (networkInfo.getState() != NetworkInfo.State.DISCONNECTING) {
                return;
            }
            payload = String.format("{\"device_uid\":\"%s\"}", deviceUid);
            eventName = "wifi.disconnecting";
        }
        String action = "com.example.netmonitor." + eventName;
        // Action plus payload form the duplicate key, so a change in any field, such as level,
        // queues a new event.
        String eventKey = action + "-" + payload;
        // Skip an event identical to the last one queued
        if (eventKey.contentEquals(lastEvent)) {
            Logger.debug(TAG + " redundant event " + action + " not queueing");
            return;
        }
        // Recorded before enqueueing, so an identical event right after is skipped.
        lastEvent = eventKey;
        // The queue singleton is created on first use.
        if (TimestampedLogWriter.instance == null) {
            TimestampedLogWriter.instance = new TimestampedLogWriter();
        }
        TimestampedLogWriter.instance.send(action, payload);
    }

    private static String intToIp(int i) {
        // WifiInfo holds the address in little-endian order
        byte[] byteArray = BigInteger.valueOf((long) i).toByteArray();
        if (byteArray != null) {
            int length = byteArray.length - 1;
            int i2 = 0;
            while (length > i2) {
                byte b = byteArray[length];
                byteArray[length] = byteArray[i2];
                byteArray[i2] = b;
                length--;
                i2++;
            }
        }
        try {
            return InetAddress.getByAddress(byteArray).getHostAddress();
        } catch (Exception e) {
            return "n/a";
        }
    }

    @Override // o.DeviceEventSource
    public final boolean isEnabled() {
        // All three config values must equal 1; anything else, including absent (0), disables
        // reporting.
        if (EvolveConfig.getInstance().getInt("[defaults]device_events", 0) != 1 || EvolveConfig.getInstance().getInt("[defaults]server", 0) != 1 || EvolveConfig.getInstance().getInt("[defaults]record_network_events", 0) != 1) {
            return false;
        }
        String string = Evolve.getContext().getSharedPreferences(SharedPrefsStore.PREFS_NAME, 0).getString(String.format("events::%s::state::enabled", "wifi"), null);
        // A missing key gives null, which loads the config; only a stored "false" disables.
        if (string != null) {
            return !"false".contentEquals(string);
        }
        if (this.wifiState == null) {
            persistState();
        }
        EventSchedule setting = this.wifiState;
        if (setting != null) {
            return setting.enabled;
        }
        // Without a "wifi" entry in the schedule reporting stays enabled, as before.
        return true;
    }

    @Override // o.DeviceEventSource
    public final void collect() {
    }

    @Override // o.DeviceEventSource
    public final void onAlarmScheduled(int i) {
        if (isEnabled()) {
            // Reports the raw value as a decimal string, only while enabled.
            EventStartRecorder.record("wifi", String.format("%d", Integer.valueOf(i)));
        }
    }

    @Override // o.DeviceEventSource
    public final String getName() {
        return "wifi";
    }

    @Override // o.DeviceEventSource
    public final int getAlarmMask() {
        // Priority and interval are both fixed at 0.
        return 0;
    }

    @Override // o.DeviceEventSource
    public final int getDuration() {
        return 0;
    }
}

/*
 * Answers a device-info request by publishing, as JSON, the device's build properties, system
 * properties and agent settings read from the shared configuration. Nothing is sent unless both
 * gating settings are on. The reply goes to the topic named in the request's respondTo field, or
 * else to the last topic used.
 */
package o;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.taltelor.evolve.Evolve;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

import app.ClientIdProvider;
import app.MqttManager;

/**
 * Publishes device info data in reply to a device info request.
 */
public final class DeviceInfoRequestHandler implements RequestHandler {
    /**
     * Shared across all handlers and calls: a respondTo value from one request stays in place for
     * later requests that name no topic.
     */
    public static String responseTopic = "com.taltelor.evolveagent.device.info";

    @Override
    public final void handle(Context context, MqttManager session, final IncomingMessage message) {
        // A missing key reads as 0, so both the device-events and server settings must be present
        // and equal to 1 for a reply to be sent.
        if (EvolveConfig.getInstance().getInt("[defaults]device_events", 0) != 1 || EvolveConfig.getInstance().getInt("[defaults]server", 0) != 1) {
            return;
        }
        ClientIdProvider deviceIdentity = new ClientIdProvider();
        String deviceUid = deviceIdentity.getClientId(Evolve.getAppContext(), EvolveConfig.getInstance());
        // A 20-character client id is cut to its first 12 characters here, while the agent info
        // below reports the full id.
        if (deviceUid.length() > 12) {
            deviceUid = deviceUid.substring(0, 12);
        }
        Map map = new HashMap<>();
        // A null message still gets a reply, but with no message id and on the stored topic.
        if (message != null) {
            responseTopic = message.payload.optString("respondTo", responseTopic);
            map.put("_msgId", message.payload.optString("_msgId"));
        }
        map.put("device_uid", deviceUid);
        map.put("platform", "android");
        map.put("os_name", System.getProperty("os.name"));
        map.put("os_version", System.getProperty("os.version"));
        map.put("build_brand", Build.BRAND);
        map.put("build_version", Build.VERSION.RELEASE);
        map.put("build_api_level", Build.VERSION.SDK_INT);
        map.put("build_id", Build.ID);
        map.put("build_time", Build.TIME);
        map.put("fingerprint", Build.FINGERPRINT);
        map.put("serial", Build.SERIAL);
        map.put("manufacture", Build.MANUFACTURER);
        map.put("uid", deviceUid);
        map.put("model", Build.MODEL);
        map.put("device", Build.DEVICE);
        map.put("hardware", Build.HARDWARE);
        map.put("product", Build.PRODUCT);
        map.put("java_version", System.getProperty("java.version"));
        map.put("timezone_offset", TimeZone.getDefault().getRawOffset());
        map.put("file_encoding", System.getProperty("file.encoding"));
        // Nests the agent settings as a sub-object of the JSON reply.
        map.put("EvolveAgent", buildAgentInfo(context));
        // Creates the shared publisher on first use if nothing has set it yet.
        if (MessagePublisher.instance == null) {
            MessagePublisher.instance = new MessagePublisher();
        }
        MessagePublisher.instance.publish(responseTopic, new JSONObject(map).toString());
    }

    /**
     * Builds the agent section from the package version and configuration values; a key that is
     * absent from the configuration shows up as 0 in the numeric fields.
     */
    private static Map buildAgentInfo(Context context) {
        HashMap hashMap = new HashMap();
        EvolveConfig preferences;
        preferences = EvolveConfig.getInstance();
        try {
            // If the package cannot be found, the version key is left out of the map rather than
            // set to null.
            hashMap.put("version", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
        }
        hashMap.put("serverProtocol", "https");
        hashMap.put("serverAddress", preferences.getString("[defaults]server_address"));
        hashMap.put("serverPort", Integer.valueOf(preferences.getInt("[defaults]server_port", 0)));
        hashMap.put("autoStartService", Integer.valueOf(preferences.getInt("[defaults]auto_start_service", 0)));
        hashMap.put("batteryCheckInterval", Integer.valueOf(preferences.getInt("[defaults]battery_check_interval", 0)));
        ClientIdProvider deviceIdentity = new ClientIdProvider();
        hashMap.put("uid", deviceIdentity.getClientId(context, EvolveConfig.getInstance()));
        // Reported as a boolean, true only when the stored value is exactly 1.
        hashMap.put("deviceEvents", Boolean.valueOf(preferences.getInt("[defaults]device_events", 0) == 1));
        hashMap.put("eventSchedule", preferences.getString("[defaults]event_schedule"));
        hashMap.put("dropThreshold", Integer.valueOf(preferences.getInt("[defaults]drop_threshold", 0)));
        hashMap.put("localTimeZone", preferences.getString("[defaults]local_time_zone"));
        hashMap.put("mqttPort", Integer.valueOf(preferences.getInt("[defaults]mqtt_server_port", 0)));
        // The device's current zone id, shown next to the configured local zone.
        hashMap.put("currentTimeZone", Calendar.getInstance().getTimeZone().getID());
        hashMap.put("serverTimeStampOffset", preferences.getLong("[defaults]evolveserver_timestamp_offset"));
        return hashMap;
    }

    @Override
    public final String getRequestTopic() {
        return "com.taltelor.evolveagent.device.info.request";
    }
}

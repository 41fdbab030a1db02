/*
 * Links the app as a Bluetooth LE scanner to a primary device through a SimpleGattClient, passing
 * the client's messages, connection states and errors on to a ScannerCallback as text. start must
 * run first: it saves the application context and adapter, subscribes to adapter state broadcasts
 * so update can initialize or tear down the client as Bluetooth turns on or off, and installs the
 * client listener. pair discovers a device from a barcode, sendScan posts scan results as tagged
 * JSON, and reconnect rediscovers the stored service. Reads and writes of callback share this
 * object's monitor, so a callback cleared on another thread is not invoked afterward.
 */
package o;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.core.content.ContextCompat;

import app.SimpleGattClient;

import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

public final class BluetoothScanner implements ScannerLink, Observer {
    /**
     * Null until setCallback runs and after clearCallback, so every use first checks it for null.
     */
    ScannerCallback callback;
    final SimpleGattClient connection = new SimpleGattClient();
    private Context appContext;
    private BluetoothAdapter adapter;
    private BroadcastObservable receiver = new BroadcastObservable();

    @Override
    public final boolean start(Context paramContext) {
        synchronized (this) {
            appContext = paramContext.getApplicationContext();
            adapter = BluetoothAdapter.getDefaultAdapter();
            // Subscribing before the enabled check means a later switch-on still reaches update,
            // which then initializes the client with appContext.
            receiver.register(appContext, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
            receiver.addObserver(BluetoothScanner.this);

            boolean enabled = adapter.isEnabled();
            if (enabled) {
                connection.initialize(paramContext.getApplicationContext());
            }
            {
                // The listener is installed even when Bluetooth is off, so the client has
                // somewhere to report once update initializes it.
                connection.listener = new SimpleGattClient.Listener() {
                    @Override
                    public final void onMessage(final String message) {
                        synchronized (BluetoothScanner.this) {
                            if (callback != null) {
                                callback.onData(message);
                            }
                        }
                    }

                    @Override
                    public final void onConnectionState(final int state) {
                        synchronized (BluetoothScanner.this) {
                            // Only state 2 is reported as CONNECTED; every other value is reported
                            // as DISCONNECTED.
                            String str = state == 2 ?
                                    "CONNECTED" :
                                    "DISCONNECTED";
                            if (callback != null) {
                                callback.onStatus(str, "");
                            }
                        }
                    }

                    @Override
                    public final void onError(final int errorCode, final Object param) {
                        synchronized (BluetoothScanner.this) {
                            if (errorCode == 6 && callback != null) {
                                // For code 6 the param must be a Long holding a wait in seconds; 1
                                // gives "Too soon, try again in 1 second" and 5 gives "... 5
                                // seconds".
                                Long p = (Long) param;
                                String suffix = p > 1 ? " seconds" : " second";
                                callback.onError("Too soon, try again in " + p + suffix);
                            } else if (errorCode == 7 && callback != null) {
                                callback.onError("Could not connect, the scan service is not found in the primary device");
                            } else if (errorCode == 8 && callback != null) {
                                callback.onError("Could not connect: " + param);
                            } else if (callback != null) {
                                callback.onError("Could not connect, error code = " + errorCode);
                            }
                        }
                    }
                };
                if (enabled) {
                    return true;
                }
            }

            if (callback != null) {
                callback.onError("Bluetooth is not enabled");
            }
        }
        // Reached only when the adapter was off, so false means the client was not initialized
        // yet.
        return false;
    }

    @Override
    public final int getType() {
        return 0;
    }

    @Override
    public final void stop(Context paramContext) {
        connection.close();
        receiver.unregister(paramContext);
        receiver.deleteObserver(BluetoothScanner.this);
    }

    private boolean sendMessage(String paramString) {
        SimpleGattClient bluetoothConnection = connection;
        // Readiness is only logged; the message is still handed to the client and true is returned
        // either way.
        if (!bluetoothConnection.ready) {
            Logger.debug(new StringBuilder().append(bluetoothConnection.tag).append(".sendMessage service is not yet ready").toString());
        }
        bluetoothConnection.sendMessage(paramString, false);
        return true;
    }

    @Override
    public final boolean isReady() {
        return connection.ready;
    }

    @Override
    public final void disconnect() {
        connection.disconnect();
    }

    @Override
    public final void pair(Activity paramActivity, String paramString) {
        synchronized (this) {
            // The checks run in order: a usable pairing code, then an enabled adapter, then
            // fine-location permission; the first one that fails reports an error and ends the
            // call.
            String str1 = ConnectCommandParser.extractCode(paramString);
            if (HexStrings.isNullOrEmpty(str1)) {
                if (callback != null) {
                    callback.onError("Invalid Pairing Barcode");
                }
                return;
            }

            if (!adapter.isEnabled()) {
                if (callback != null) {
                    callback.onError("Bluetooth is off");
                }
                return;
            }

            int permissionSelfCheck = ContextCompat.checkSelfPermission(paramActivity, Manifest.permission.ACCESS_FINE_LOCATION);

            // A result of 0 means granted. Otherwise, on API 23 and later, permission is requested
            // with request code 1000, and pair has to be called again once it is granted.
            if (permissionSelfCheck != 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    paramActivity.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1000);
                }

                if (callback != null) {
                    callback.onError("BLUETOOTH_SCAN Permission not Granted");
                }
                return;
            }
            SimpleGattClient bluetoothConnection = connection;
            // Discovery uses the code taken from the barcode with 20000, while reconnect passes
            // 5000.
            bluetoothConnection.discover(str1, 20000);
        }
    }

    @Override
    public final boolean sendScan(String data, String sym, String slsym) {
        return sendMessage(formatScanMessage(data, sym, slsym));
    }

    @Override
    public final void attach(Activity activity) {
        start(activity.getApplication());
    }

    @Override
    public final void setCallback(ScannerCallback callback) {
        synchronized (this) {
            this.callback = callback;
        }
    }

    @Override
    public final void clearCallback() {
        synchronized (this) {
            this.callback = null;
        }
    }

    /**
     * Builds "[scan] -- " followed by a JSON object, e.g.
     * {"data":"123","sym":"EAN13","slsym":"x"}; if a put throws JSONException the result is null.
     */
    private static String formatScanMessage(String data, String sym, String slsym) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("data", data);
            jsonObject.put("sym", sym);
            jsonObject.put("slsym", slsym);
        } catch (JSONException jsonException) {
            return null;
        }
        return "[scan] -- " + jsonObject;

    }

    @Override
    public final boolean isBuiltIn() {
        return false;
    }

    @Override
    public final void reconnect() {
        synchronized (this) {
            // A rediscovery starts only when the adapter is on, the bluetooth_reconnect feature is
            // enabled and a callback is set, and it uses the client's stored serviceUuid.
            if (adapter.isEnabled()) {
                if (EvolveConfig.getInstance().getBoolean("[features]bluetooth_reconnect") && callback != null) {
                    SimpleGattClient connectionRef = connection;
                    connectionRef.discover(connectionRef.serviceUuid, 5000);
                }
            } else if (callback != null) {
                callback.onError("Bluetooth is off");
            }

        }
    }

    @Override
    public final void update(Observable o, Object arg) {
        synchronized (this) {
            // Only ACTION_STATE_CHANGED intents are handled; any other argument or an unlisted
            // state value is ignored.
            boolean isIntent = arg instanceof Intent;
            if (isIntent) {
                Intent intent = (Intent) arg;
                String action = intent.getAction();
                ScannerCallback.BluetoothState state;

                if (action != null && action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                    int intExtra = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
                            BluetoothAdapter.ERROR);

                    switch (intExtra) {
                        case BluetoothAdapter.STATE_OFF:
                            if (callback != null) {
                                state = ScannerCallback.BluetoothState.Off;
                                callback.onBluetoothStatus("Bluetooth off");
                            }
                            // When the adapter is off, the client is disconnected and closed even
                            // with no callback set; STATE_ON later re-initializes it.
                            connection.disconnect();
                            connection.close();
                            break;
                        case 11:
                            if (callback != null) {
                                state = ScannerCallback.BluetoothState.On;
                                callback.onBluetoothStatus("Turning Bluetooth on ...");
                            }
                            break;
                        case BluetoothAdapter.STATE_ON:
                            if (callback != null) {

                                state = ScannerCallback.BluetoothState.On;
                                callback.onBluetoothStatus("Bluetooth on");
                            }
                            connection.initialize(appContext);
                            break;
                        case 13:
                            if (callback != null) {
                                state = ScannerCallback.BluetoothState.TurningOff;
                                callback.onBluetoothStatus("Turning Bluetooth off...");
                            }
                            break;
                    }
                }
            }
        }

    }

    @Override
    public final boolean isConnected() {
        SimpleGattClient bluetoothConnection = connection;
        // Both a GATT handle and connection state 2 are required, matching the state
        // onConnectionState reports as CONNECTED.
        return (bluetoothConnection.connectedGatt != null) && (bluetoothConnection.connectionState == 2);
    }

    @Override
    public final String getDeviceName() {
        SimpleGattClient bluetoothConnection = connection;
        // The device address is used when the name is null or empty.
        return HexStrings.isNullOrEmpty(bluetoothConnection.deviceName)
                ? bluetoothConnection.deviceAddress
                : bluetoothConnection.deviceName;
    }

    @Override
    public final boolean canReconnect() {
        boolean bool;

        // Check if Bluetooth reconnect feature is enabled
        bool = EvolveConfig.getInstance().getBoolean("[features]bluetooth_reconnect");

        if (bool) {
            SimpleGattClient bluetoothConnection = connection;

            // Only when the connection state is 0 and a previous device address is known
            if (bluetoothConnection.connectionState == 0
                    && !HexStrings.isNullOrEmpty(bluetoothConnection.serviceUuid)) {
                bool = true;
            } else {
                bool = false;
            }
        }

        return bool;
    }
}

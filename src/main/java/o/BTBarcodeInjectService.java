/*
 * Runs as a background intent service that connects a Bluetooth barcode device and hands its data
 * to an input-injection plugin. onHandleIntent handles three actions. INITIALIZE and CONNECT
 * register a lazily created InjectServiceHandler with the shared BluetoothCommsService under the
 * key inject_service. CONNECT also tears down any existing connect and connected threads before
 * starting a fresh ConnectThread, and STOP cancels every comms thread and sets the comms state to
 * 0. Data that arrives later reaches the handler on the main looper, and the handler calls
 * getInjectionPlugin for each scan.
 */
package o;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Handler;

import java.io.IOException;

import app.BackgroundIntentService;
import app.BluetoothCommsService;
import common.InputInjector;

public class BTBarcodeInjectService extends BackgroundIntentService {
    static final String SERVICE_NAME = "BTBarcodeInjectService";
    /**
     * Created once by getHandler and reused for every registration with the comms service.
     */
    private Handler handler;
    /**
     * Written by InjectServiceHandler when a device-name message arrives; read here only by that
     * handler's connected log line.
     */
    String deviceName;

    /**
     * Loads the plugin again on every call. Any exception is logged and turned into null, so every
     * caller must check for null.
     */
    static InputInjector getInjectionPlugin() {
        try {
            return (InputInjector) PluginLoader.load(InputInjector.PLUGIN_NAME);
        } catch (Exception e) {
            Logger.info(SERVICE_NAME + " could not initialize injection plugin", e);
            return null;
        }
    }

    public BTBarcodeInjectService() {
        super(SERVICE_NAME);
    }

    /**
     * Locks on the service so two threads racing here still get one shared handler. It is bound to
     * the main looper, so its callbacks run on the main thread, not on the intent worker thread.
     */
    private Handler getHandler() {
        Handler handler;
        synchronized (this) {
            if (this.handler == null) {
                this.handler = new InjectServiceHandler(this, getMainLooper());
            }
            handler = this.handler;
        }
        return handler;
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        String action = intent.getAction();
        // Null or empty actions are logged and ignored; any other unknown action falls through
        // every branch and does nothing.
        if (HexStrings.isNullOrEmpty(action)) {
            Logger.debug(SERVICE_NAME + ".onHandleIntent invalid action");
        } else if ("com.taltelor.device.evolve.bt.BTBarcodeInjectService.INITIALIZE".contentEquals(action)) {
            this.handler = getHandler();
            BluetoothCommsService.getInstance().registerHandler("inject_service", this.handler);
        } else if ("com.taltelor.device.evolve.bt.BTBarcodeInjectService.CONNECT".contentEquals(action)) {
            String stringExtra = intent.getStringExtra("DEVICE_ADDRESS");
            // Registering here as well lets CONNECT work without a prior INITIALIZE.
            BluetoothCommsService.getInstance().registerHandler("inject_service", getHandler());
            BluetoothDevice remoteDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(stringExtra);
            BluetoothCommsService commsService = BluetoothCommsService.getInstance();
            // All thread swaps happen under the comms service's own monitor, so other code that
            // locks the same object cannot interleave with these steps.
            synchronized (commsService) {
                Logger.debug("BluetoothCommsService.connect to: " + remoteDevice);
                // An in-flight connect thread is cancelled only while the comms state is 2.
                if (commsService.state == 2) {
                    if (commsService.connectThread != null) {
                        commsService.connectThread.cancel();
                        commsService.connectThread = null;
                    }
                }
                // The current connection's socket is closed before a new attempt starts. A close
                // failure is only logged, and the reference is cleared either way.
                if (commsService.connectedThread != null) {
                    try {
                        commsService.connectedThread.socket.close();
                    } catch (IOException e) {
                        Logger.info("BluetoothCommsService.close() of connect socket failed", e);
                    }
                    commsService.connectedThread = null;
                }
                // The new ConnectThread is started while the lock is still held, and the UI title
                // is refreshed afterwards.
                commsService.connectThread = commsService.new ConnectThread(remoteDevice, false);
                commsService.connectThread.start();
                commsService.updateUserInterfaceTitle();
            }
        } else if ("com.taltelor.device.evolve.bt.BTBarcodeInjectService.STOP".contentEquals(action)) {
            BluetoothCommsService commsService = BluetoothCommsService.getInstance();
            synchronized (commsService) {
                Logger.debug("BluetoothCommsService.stop");
                // STOP null-checks and clears all four thread references regardless of the current
                // state, and only then sets the state to 0.
                if (commsService.connectThread != null) {
                    commsService.connectThread.cancel();
                    commsService.connectThread = null;
                }
                if (commsService.connectedThread != null) {
                    try {
                        commsService.connectedThread.socket.close();
                    } catch (IOException e) {
                        Logger.info("BluetoothCommsService.close() of connect socket failed", e);
                    }
                    commsService.connectedThread = null;
                }
                if (commsService.secureAcceptThread != null) {
                    commsService.secureAcceptThread.cancel();
                    commsService.secureAcceptThread = null;
                }
                if (commsService.insecureAcceptThread != null) {
                    commsService.insecureAcceptThread.cancel();
                    commsService.insecureAcceptThread = null;
                }
                commsService.state = 0;
                commsService.updateUserInterfaceTitle();
            }
        }
    }
}

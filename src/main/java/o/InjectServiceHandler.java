/*
 * Dispatches Bluetooth comms messages for BTBarcodeInjectService on the looper it was given, keyed
 * by message.what. Connection-state messages and write echoes are logged, and device-name messages
 * store the name on the service. Read messages decode the received bytes, pass them to the
 * injection plugin and then broadcast a status event.
 */
package o;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import common.InputInjector;

final class InjectServiceHandler extends Handler {
    /**
     * The owning service, used for its deviceName field and to send broadcasts.
     */
    private BTBarcodeInjectService cache;

    InjectServiceHandler(BTBarcodeInjectService cache, Looper looper) {
        super(looper);
        this.cache = cache;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 1:
                // arg1 carries the connection state: 0 and 1 log not connected, 2 logs connecting
                // and 3 logs connected.
                switch (message.arg1) {
                    case 0:
                    case 1:
                        Logger.debug("not_connected");
                        return;
                    case 2:
                        Logger.debug("connecting");
                        return;
                    case 3:
                        Logger.debug("connected_to " + this.cache.deviceName);
                        // The result is discarded; the call only triggers a load, and any failure
                        // is logged inside getInjectionPlugin.
                        BTBarcodeInjectService.getInjectionPlugin();
                        return;
                    default:
                        return;
                }
            case 2:
                // obj holds the read buffer and arg1 the count of valid bytes, so only the first
                // arg1 bytes are decoded, with the platform default charset. A 10-byte buffer with
                // arg1 of 4 and ASCII input yields a 4-character string.
                String str = new String((byte[]) message.obj, 0, message.arg1);
                try {
                    InputInjector plugin = BTBarcodeInjectService.getInjectionPlugin();
                    if (plugin == null) {
                        Logger.info(BTBarcodeInjectService.SERVICE_NAME + " event injection plugin is not present");
                        // When the plugin cannot be loaded the scan is not queued; instead,
                        // listeners get a broadcast with the text and a not-ready notice.
                        Intent intent = new Intent("com.taltelor.device.evolve.bt.BTBarcodeInjectService.BROADCASTEVENT");
                        intent.putExtra("com.taltelor.device.evolve.bt.BTBarcodeInjectService.BROADCASTEVENT.MESSAGE", "Received [" + str + "] But injection service is not ready yet, it can take few seconds to initialize");
                        this.cache.sendBroadcast(intent);
                    } else {
                        plugin.injectScan(str);
                        Intent intent2 = new Intent("com.taltelor.device.evolve.bt.BTBarcodeInjectService.BROADCASTEVENT");
                        // An empty message in the broadcast marks a successful injection.
                        intent2.putExtra("com.taltelor.device.evolve.bt.BTBarcodeInjectService.BROADCASTEVENT.MESSAGE", "");
                        this.cache.sendBroadcast(intent2);
                    }
                } catch (Exception e) {
                    Logger.info(BTBarcodeInjectService.SERVICE_NAME + " error injecting barcode", e);
                }
                // Logged after the try block, so it appears whether or not injection failed.
                Logger.debug(BTBarcodeInjectService.SERVICE_NAME + ".read message " + str);
                return;
            case 3:
                Logger.debug(BTBarcodeInjectService.SERVICE_NAME + ".write message " + new String((byte[]) message.obj));
                return;
            case 4:
                BTBarcodeInjectService service = this.cache;
                // Stored on the service so the later connected log line can name the device.
                service.deviceName = message.getData().getString("device_name");
                Logger.info("Connected to:" + this.cache.deviceName);
                return;
            case 5:
                Logger.debug(message.getData().getString("toast"));
                return;
            default:
                return;
        }
    }
}

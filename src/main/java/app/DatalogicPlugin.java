/*
 * Listens for barcode decode broadcasts on devices whose manufacturer or brand matches the scanner
 * vendor's name. initialize checks support, attaches the given listener to the single receiver and
 * registers it for the decode action and category. getComponent hands out that same receiver under
 * the service key, and release unregisters it. All three methods use one receiver instance, so
 * release undoes only a registration made by initialize on this plugin.
 */
package app;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import o.DatalogicScanReceiver;
import o.EvolveConfig;
import o.Logger;

public final class DatalogicPlugin implements ScannerModule {
    private final String tag = getClass().getSimpleName();
    private DatalogicScanReceiver receiver = new DatalogicScanReceiver();

    @Override // app.ScannerPlugin
    public final boolean isSupported() {
        return Build.MANUFACTURER.startsWith("Datalogic") || Build.MANUFACTURER.equals("Datalogic ADC") || Build.BRAND.startsWith("Datalogic");
    }

    @Override // app.ScannerPlugin
    public final boolean initialize(Context context, EvolveConfig listener) {
        if (!isSupported()) {
            // Unsupported devices get no receiver and no listener, and the caller sees false.
            return false;
        }
        DatalogicScanReceiver receiver2 = this.receiver;
        receiver2.scanListener = listener;
        IntentFilter intentFilter = new IntentFilter("com.datalogic.decodewedge.decode_action");
        intentFilter.addCategory("com.datalogic.decodewedge.decode_category");
        // Registering on the application context keeps the receiver independent of the calling
        // component's lifetime; release unregisters from the same context.
        context.getApplicationContext().registerReceiver(receiver2, intentFilter);
        Logger.info(this.tag + ".load() Datalogic plugin loaded");
        return true;
    }

    @Override // app.ScannerPlugin
    public final Object getComponent(String str) {
        if (str.contentEquals(ScanPlugin.SERVICE_KEY)) {
            return this.receiver;
        }
        // Any key other than the service key yields null.
        return null;
    }

    @Override // app.ScannerPlugin
    public final void release(Context context) {
        DatalogicScanReceiver receiver2 = this.receiver;
        try {
            context.getApplicationContext().unregisterReceiver(receiver2);
        } catch (Exception e) {
            Logger.error(receiver2.tag + ".onUninitialize exception", e);
        }
    }
}

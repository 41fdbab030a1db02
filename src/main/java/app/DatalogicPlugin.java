package app;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

public final class DatalogicPlugin implements ScannerPlugin {
    private final String tag = getClass().getSimpleName();
    private DatalogicReceiver receiver = new DatalogicReceiver();

    @Override // app.ScannerPlugin
    public final boolean isSupported() {
        // Matched by device manufacturer or brand prefix.
        return Build.MANUFACTURER.startsWith("Datalogic") || Build.MANUFACTURER.equals("Datalogic ADC") || Build.BRAND.startsWith("Datalogic");
    }

    @Override // app.ScannerPlugin
    public final boolean load(Context context, ScanListener listener) {
        if (!isSupported()) {
            return false;
        }
        DatalogicReceiver receiver2 = this.receiver;
        receiver2.listener = listener;
        IntentFilter intentFilter = new IntentFilter("com.datalogic.decodewedge.decode_action");
        intentFilter.addCategory("com.datalogic.decodewedge.decode_category");
        // Registered on the application context so it is not tied to an activity; unload must
        // unregister it on that same context.
        context.getApplicationContext().registerReceiver(receiver2, intentFilter);
        AppLog.info(this.tag + ".load() Datalogic plugin loaded");
        return true;
    }

    @Override // app.ScannerPlugin
    public final Object lookup(String str) {
        // Only RECEIVER_KEY resolves; any other key gives null.
        if (str.contentEquals(PluginKeys.RECEIVER_KEY)) {
            return this.receiver;
        }
        return null;
    }

    @Override // app.ScannerPlugin
    public final void unload(Context context) {
        DatalogicReceiver receiver2 = this.receiver;
        try {
            // Unregistering a receiver that was never registered throws; it is logged and ignored
            // so unload always completes.
            context.getApplicationContext().unregisterReceiver(receiver2);
        } catch (Exception e) {
            AppLog.error(receiver2.tag + ".onUninitialize exception", e);
        }
    }
}

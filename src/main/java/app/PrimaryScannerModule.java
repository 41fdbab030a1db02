package app;

import android.content.Context;
import android.os.Build;

import o.EvolveConfig;

/** The Zebra module: scans come through DataWedge (ZebraScannerManager). */
public final class PrimaryScannerModule implements ScannerModule {
    private final ZebraScannerManager scanner = new ZebraScannerManager();

    @Override
    public boolean isSupported() {
        return Build.MANUFACTURER.equals("Zebra Technologies");
    }

    @Override
    public boolean initialize(Context context, EvolveConfig config) {
        scanner.start(context, null);
        return true;
    }

    @Override
    public Object getComponent(String name) {
        return ScanPlugin.SERVICE_KEY.equals(name) ? scanner : null;
    }

    @Override
    public void release(Context context) {
        scanner.stop(context.getApplicationContext());
    }
}

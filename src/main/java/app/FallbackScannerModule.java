package app;

import android.content.Context;

import o.EvolveConfig;

/** The module used when the device has no supported scanner: no scan source of its own. */
public final class FallbackScannerModule implements ScannerModule {
    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public boolean initialize(Context context, EvolveConfig config) {
        return true;
    }

    @Override
    public Object getComponent(String name) {
        return null;
    }

    @Override
    public void release(Context context) {
    }
}

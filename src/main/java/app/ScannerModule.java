package app;

import android.content.Context;

import o.EvolveConfig;

/**
 * A hardware scanner of the host device. DeviceModules makes the first supported one that
 * initializes the active module; getComponent(ScanPlugin.SERVICE_KEY) gives its scan source.
 */
public interface ScannerModule {
    boolean isSupported();

    boolean initialize(Context context, EvolveConfig config);

    Object getComponent(String name);

    void release(Context context);
}

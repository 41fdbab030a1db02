package app;

import o.BroadcastObserver;

/** The receiver of the ProGlove Connect broadcasts while DeviceModules is loaded. */
public final class ProGloveModule {
    public static BroadcastObserver receiver;
}

package app;

/** Holds the Zebra HUD event handler DeviceModules attaches. */
public final class HudModule {
    public static HudModule instance;
    public ZebraHudEventHandler barcodeHandler;
}

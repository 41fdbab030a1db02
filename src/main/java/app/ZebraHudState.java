package app;

import com.symbol.zebrahud.ZebraHud;

/**
 * The attached Zebra HD4000 HUD and whether it reports itself connected (set by ZebraHudEventHandler.onConnected).
 */
public final class ZebraHudState {
    public static ZebraHud hud;
    public static boolean connected;
}

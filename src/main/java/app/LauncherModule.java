package app;

import android.content.Context;

import o.EvolveConfig;

/** Remembers the activity the app starts with while DeviceModules is loaded. */
public final class LauncherModule {
    public static Class startActivity;

    public static void onLoad(Context context, EvolveConfig config, Class startActivity) {
        LauncherModule.startActivity = startActivity;
    }

    public static void onUnload(Context context) {
        startActivity = null;
    }
}

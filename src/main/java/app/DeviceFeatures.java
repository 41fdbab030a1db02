/*
 * Answers device-type questions from PackageManager system features. Each result is cached in a
 * private static Boolean, so later calls return it without querying again and ignore the Context
 * they are given. needsCompat combines both checks with the running API level.
 */
package app;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class DeviceFeatures {
    public static Boolean cnFeature;
    private static Boolean cnCache;
    private static Boolean watchCache;
    public static Boolean watchFeature;

    public static boolean needsCompat(Context context) {
        // True for a watch below API 24 (N), or for a device with the cn.google feature below API
        // 26 (O) or at API 30 (R) and above.
        return (isWatch(context) && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) || (hasCnFeature(context) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R));
    }

    public static boolean hasCnFeature(Context context) {
        Boolean bool = cnCache;
        if (bool == null) {
            bool = Boolean.valueOf(context.getPackageManager().hasSystemFeature("cn.google"));
            cnCache = bool;
        }
        return bool.booleanValue();
    }

    public static boolean isWatch(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Boolean bool = watchCache;
        if (bool != null) {
            return bool.booleanValue();
        }
        boolean hasSystemFeature = packageManager.hasSystemFeature("android.hardware.type.watch");
        watchCache = Boolean.valueOf(hasSystemFeature);
        return hasSystemFeature;
    }
}

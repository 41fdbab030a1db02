package o;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Helper to get package info.
 */
public final class PackageInfoHelper {

    /**
     * Returns the PackageInfo object for the given package.
     * Requests GET_META_DATA.
     *
     * @param context     Android context.
     * @param packageName Name of the package to lookup.
     * @return PackageInfo object or null if not found.
     */
    public static PackageInfo getPackageInfo2(Context context, String packageName) {
        // An unknown package yields null instead of NameNotFoundException. Other exceptions
        // propagate to the caller.
        try {
            return AppContextHolder.FACTORY.getInstance(context).context
                    .getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_META_DATA)
                    ;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return null;
    }
}

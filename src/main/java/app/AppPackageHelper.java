/*
 * Wraps a Context to look up installed applications through its PackageManager and to check,
 * through AppOpsManager, that a package name belongs to a given uid.
 */
package app;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class AppPackageHelper {
    public Context context;

    public final ApplicationInfo getAppInfo(String s, int i) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(s, i);
    }

    public final CharSequence getAppLabel(String s) throws PackageManager.NameNotFoundException {
        // The label comes from application info fetched with flags 0. An unknown package throws
        // NameNotFoundException rather than returning null.
        return this.context.getPackageManager().getApplicationLabel(this.context.getPackageManager().getApplicationInfo(s, 0));
    }

    /**
     * Returns false only when checkPackage throws SecurityException, meaning the uid does not own
     * the package. A missing AppOps service still throws a NullPointerException.
     */
    public final boolean checkPackageUid(int i, String str) {
        try {
            AppOpsManager appOpsManager = (AppOpsManager) this.context.getSystemService("appops");
            if (appOpsManager == null) {
                throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
            }
            appOpsManager.checkPackage(i, str);
            return true;
        } catch (SecurityException e) {
            return false;
        }
    }

    public AppPackageHelper(Context context) {
        this.context = context;
    }
}

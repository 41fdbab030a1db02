package common;

import android.content.Context;
import android.content.pm.PackageManager;

import o.EvolveConfig;

/** The title line of the status screen: the app's label and version. */
public final class AppTitle {
    public static String build(Context context, EvolveConfig config) {
        try {
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return context.getApplicationInfo().loadLabel(context.getPackageManager()) + " " + version;
        } catch (PackageManager.NameNotFoundException e) {
            return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        }
    }
}

/*
 * Enables or disables one Android component of the app through PackageManager.
 */
package app;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public final class ComponentSwitch {
    public static void setComponentEnabled(Context pContext, Class<?> cls, boolean enabled) {
        ComponentName componentName = new ComponentName(pContext, cls);
        PackageManager pm = pContext.getPackageManager();
        // 1 and 2 are PackageManager's enabled and disabled states; the final 1 is the
        // don't-kill-app flag.
        pm.setComponentEnabledSetting(componentName, enabled ? 1 : 2, 1);
    }
}

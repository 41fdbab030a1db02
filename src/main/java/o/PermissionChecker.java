package o;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import app.DeviceAdminChecker;
import core.PermissionHelper;

/** The primary's pairing permissions: device admin and the accessibility injection service. */
final class PermissionChecker {
    private final PermissionHelper helper;

    PermissionChecker(Context context) {
        helper = new PermissionHelper(context);
    }

    boolean isAdminActive(Context context, Class<?> receiver) {
        return new DeviceAdminChecker().isAdminActive(context, receiver);
    }

    static boolean isAccessibilityEnabled(Context context, Class<?> service) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        return enabled != null && enabled.contains(new ComponentName(context, service).flattenToString());
    }

    /** False when the admin screen could not be opened from this context. */
    boolean requestAdmin(Context context, Class<?> receiver) {
        return helper.requestDeviceAdmin(context, receiver);
    }

    static void openAccessibilitySettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
    }

    void enableAccessibility(Activity activity) {
        helper.requestPermissions(activity);
    }
}

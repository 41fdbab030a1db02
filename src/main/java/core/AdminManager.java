package core;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.taltelor.android.receivers.AdminReceiver;

/**
 * Makes the app a device administrator through the system's own screen. init names the admin
 * receiver that isAdminActive and requestAdmin act on.
 */
public final class AdminManager {
    private static ComponentName adminComponent;
    private final DevicePolicyManager policyManager;

    public AdminManager(Context context) {
        policyManager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
    }

    public static void init(Context context) {
        adminComponent = new ComponentName(context, AdminReceiver.class);
    }

    public boolean isAdminActive(Context context) {
        return policyManager.isAdminActive(adminComponent);
    }

    public void requestAdmin(Activity activity) {
        Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, adminComponent);
        activity.startActivity(intent);
    }

    /** A component left at its manifest default counts as enabled; only an explicit disable does not. */
    public boolean isEnabled(Context context, Class<?> receiver) {
        return context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, receiver))
                != PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
    }

    public void enable(Context context, Class<?> receiver) {
        context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, receiver),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }
}

package o;

import android.app.Activity;
import android.content.Context;

import app.DeviceAdminChecker;
import core.AdminManager;
import core.PermissionHelper;

/** The device-admin steps of the pairing screen, over core.AdminManager and core.PermissionHelper. */
final class DeviceAdminHelper {
    private final AdminManager admin;
    private final PermissionHelper permissions;

    DeviceAdminHelper(Context context) {
        admin = new AdminManager(context);
        permissions = new PermissionHelper(context);
    }

    boolean isAdminActive(Context context, Class<?> receiver) {
        return new DeviceAdminChecker().isAdminActive(context, receiver);
    }

    boolean isAdminComponentEnabled(Context context, Class<?> receiver) {
        return admin.isEnabled(context, receiver);
    }

    void enableAdminComponent(Activity activity, Class<?> receiver) {
        admin.enable(activity, receiver);
    }

    static void prepare(Activity activity) {
        AdminManager.init(activity);
    }

    void requestPermissions(Activity activity) {
        permissions.requestDeviceAdmin(activity, com.taltelor.android.receivers.AdminReceiver.class);
        permissions.requestPermissions(activity);
    }
}

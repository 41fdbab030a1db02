package core;

import android.Manifest;
import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import o.Logger;

/**
 * What the app needs granted: device admin, the special permissions (drawing over other apps for
 * its dialogs, all-files access for the pre-staged config in Downloads) and the runtime permissions
 * its features check (camera, location, Bluetooth, notifications, storage before Android 11).
 */
public final class PermissionHelper {
    private final Context context;

    public PermissionHelper(Context context) {
        this.context = context;
    }

    public boolean hasAllPermissions(Context context, Class<?> adminReceiver) {
        return isAdminActive(context, adminReceiver) && hasSpecialPermissions(context) && missingPermissions().isEmpty();
    }

    /**
     * Opens the system screen that activates the admin. False when the context could not start
     * it; true when it was started or the admin is active already.
     */
    public boolean requestDeviceAdmin(Context context, Class<?> adminReceiver) {
        try {
            if (!isAdminActive(context, adminReceiver)) {
                Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
                intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, new ComponentName(context, adminReceiver));
                context.startActivity(intent);
            }
            return true;
        } catch (Exception e) {
            Logger.debug("PermissionHelper.requestDeviceAdmin", e);
            return false;
        }
    }

    public static void requestSpecialPermissions(Activity activity) {
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        if (!Settings.canDrawOverlays(activity)) {
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri));
        }
    }

    public void requestPermissions(Activity activity) {
        List<String> missing = missingPermissions();
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 1);
        }
    }

    private static boolean isAdminActive(Context context, Class<?> adminReceiver) {
        DevicePolicyManager policyManager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        return policyManager.isAdminActive(new ComponentName(context, adminReceiver));
    }

    private static boolean hasSpecialPermissions(Context context) {
        return Settings.canDrawOverlays(context) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager());
    }

    private List<String> missingPermissions() {
        List<String> wanted = new ArrayList<>();
        wanted.add(Manifest.permission.CAMERA);
        wanted.add(Manifest.permission.ACCESS_FINE_LOCATION);
        wanted.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            wanted.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            wanted.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            wanted.add(Manifest.permission.BLUETOOTH_SCAN);
            wanted.add(Manifest.permission.BLUETOOTH_CONNECT);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            wanted.add(Manifest.permission.POST_NOTIFICATIONS);
        }
        wanted.removeIf(permission -> ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED);
        return wanted;
    }
}

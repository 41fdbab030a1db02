package o;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells whether the device has a camera.
 */
public class CameraChecker {
    public boolean isCameraAvailable(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }
}

package o;

import android.os.Build;

/**
 * Holds flag values that depend on the running API level.
 */
public final class PendingIntentFlags {
    // PendingIntent.FLAG_IMMUTABLE on API 23 and later, no flag before
    public static final int IMMUTABLE = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? 67108864 : 0);
}

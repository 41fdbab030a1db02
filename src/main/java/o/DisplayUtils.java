package o;

import android.content.Context;

/**
 * Screen helpers of the capture controls.
 */
public final class DisplayUtils {
    /** The current orientation: 1 portrait, 2 landscape (Configuration.ORIENTATION_*). */
    public static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }
}

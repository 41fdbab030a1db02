package o;

import android.os.Build;

/** Platform checks for ReceiverCompat. */
final class SdkLevel {
    private SdkLevel() {
    }

    /** Android 13 (API 33) added the exported/not-exported flags of registerReceiver. */
    static boolean supportsReceiverFlags() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}

/*
 * Extends the Android Handler with a public map that pairs Runnable keys with Runnable values.
 */
package o;

import android.os.Handler;

public class CallbackHandler extends Handler {
    public final android.util.ArrayMap<Runnable, Runnable> callbacks = new android.util.ArrayMap<>();
}

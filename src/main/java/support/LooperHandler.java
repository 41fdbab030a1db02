/*
 * Handler subclass that only adds constructors. The no-argument one binds the current thread's
 * looper, and the others pass a given looper and optional callback to Handler.
 */
package support;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {
    public LooperHandler() {
    }

    public LooperHandler(Looper looper) {
        super(looper);
    }

    public LooperHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}

/*
 * Handler subclass whose constructors pass an optional Looper and Callback unchanged to
 * android.os.Handler.
 */
package o;

import android.os.Handler;
import android.os.Looper;

public class AppHandler extends Handler {
    public AppHandler() {
    }

    public AppHandler(Looper looper) {
        super(looper);
    }

    public AppHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}

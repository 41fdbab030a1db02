/*
 * Runs each submitted task on the Android main thread by posting it to a Handler bound to the main
 * Looper.
 */
package o;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

final class MainThreadExecutor implements Executor {

    private final Handler handler = new com.google.android.gms.internal.base.zau(Looper.getMainLooper());

    public MainThreadExecutor() {
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }

}

package core;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs an action once after a delay on the main thread. Callers cancel it by clearing running and
 * removing action from handler.
 */
public class DelayedTask {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable action;
    public boolean running;

    public void schedule(Runnable task, long delayMillis) {
        action = () -> {
            running = false;
            task.run();
        };
        running = true;
        handler.postDelayed(action, delayMillis);
    }
}

package common;

import android.os.Handler;

/** Runs task, then posts itself again on handler after intervalMs (until its callbacks are removed). */
public final class PeriodicStatusRunnable implements Runnable {
    private final Handler handler;
    private final Runnable task;
    private final long intervalMs;

    public PeriodicStatusRunnable(Handler handler, Runnable task, long intervalMs) {
        this.handler = handler;
        this.task = task;
        this.intervalMs = intervalMs;
    }

    @Override
    public void run() {
        task.run();
        handler.postDelayed(this, intervalMs);
    }
}

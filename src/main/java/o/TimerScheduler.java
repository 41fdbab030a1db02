/*
 * Runs one repeating task at a time: each schedule call cancels and purges the current timer, then
 * starts a new one at fixed rate with the given delay and period in milliseconds.
 */
package o;

import java.util.Timer;
import java.util.TimerTask;

public final class TimerScheduler {
    public Timer timer = new Timer();

    public final void schedule(Runnable task, long delay, long period) {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer.purge();
            this.timer = null;
        }

        this.timer = new Timer();
        this.timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public final void run() {
                task.run();
            }
        }, delay, period);
    }
}

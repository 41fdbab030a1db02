package o;

import java.util.Timer;
import java.util.TimerTask;

/** Holds the timer that runs ConnectionManager's connect attempts; a cancelled one is replaced. */
final class RetryTimer {
    Timer timer;

    void schedule(TimerTask task, long delay, long period) {
        if (timer == null) timer = new Timer("RetryTimer", true);
        if (period > 0) timer.schedule(task, delay, period);
        else timer.schedule(task, delay);
    }
}

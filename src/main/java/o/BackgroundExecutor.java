package o;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** The shared daemon thread that runs delayed tasks whose own loop cannot (kotlinx's DefaultExecutor). */
public final class BackgroundExecutor {
    public static final BackgroundExecutor INSTANCE = new BackgroundExecutor();
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "kotlinx.coroutines.DefaultExecutor");
        thread.setDaemon(true);
        return thread;
    });

    private BackgroundExecutor() {
    }

    /** Runs task at its nanoTime; now is the current System.nanoTime(). */
    public void schedule(long now, DelayedEventLoop.DelayedTask task) {
        executor.schedule(task, task.nanoTime - now, TimeUnit.NANOSECONDS);
    }
}

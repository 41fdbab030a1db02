package o;

import android.content.Context;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * Guards the upload queues: a processing pass takes the single permit (waiting up to the given
 * seconds) and gives it back through signal.semaphore when the pass ends.
 */
public final class MessageQueueMonitor {
    private static final Signal sharedSignal = new Signal();
    public final Signal signal = sharedSignal;
    private final Context context;

    public MessageQueueMonitor(Context context) {
        this.context = context;
    }

    public void awaitMessages(int seconds) throws InterruptedException {
        if (!signal.semaphore.tryAcquire(seconds, TimeUnit.SECONDS)) {
            throw new InterruptedException("Timed out waiting for the queue permit");
        }
    }

    public static final class Signal {
        public final Semaphore semaphore = new Semaphore(1);
    }
}

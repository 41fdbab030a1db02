/*
 * Event loop bound to the thread from getThread. wakeUpThread unparks that thread unless the
 * caller already is that thread, and reschedule hands delayed tasks to BackgroundExecutor.
 */
package o;

import java.util.concurrent.locks.LockSupport;

public abstract class ThreadEventLoop extends EventLoop {
    protected abstract Thread getThread();

    protected final void wakeUpThread() {
        Thread thread = getThread();
        if (Thread.currentThread() != thread) {
            LockSupport.unpark(thread);
        }
    }

    protected void reschedule(long time, DelayedEventLoop.DelayedTask task) {
        BackgroundExecutor.INSTANCE.schedule(time, task);
    }
}

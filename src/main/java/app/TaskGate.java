/*
 * Gates submitted calls behind a counter: submit requires pendingCount above zero, and release
 * counts it down, running onIdle and clearing active when it reaches zero. Accepted calls are
 * queued on a SerialTaskQueue as a CancellableExecutor and GatedCall pair, and the caller gets the
 * ResultSource's result.
 */
package app;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class TaskGate {
    public SerialTaskQueue scheduler;
    final AtomicBoolean active;
    public final AtomicInteger pendingCount;

    protected abstract void onIdle();

    public abstract void execute() throws GateException;

    // Queues the call, or hands back an already cancelled result when the signal is set.
    public final <T> AsyncResult<T> submit(Executor executor, Callable<T> callable, CancelSignal signal) {
        AsyncResultImpl<T> cancelled;
        // Submitting while the count is zero or below is a state error.
        if (this.pendingCount.get() <= 0) {
            throw new IllegalStateException();
        } else if (signal.isCancelled()) {
            cancelled = new AsyncResultImpl<>();
            cancelled.cancel();
            return cancelled;
        } else {
            CancelSignalSource signalSource;
            ResultSource resultSource;
            signalSource = new CancelSignalSource();
            resultSource = new ResultSource(signalSource.signal);
            this.scheduler.enqueue(new CancellableExecutor(executor, signal, signalSource, resultSource), new GatedCall(this, signal, signalSource, callable, resultSource));
            return resultSource.result;
        }
    }

    public TaskGate() {
        this(new SerialTaskQueue());
    }

    protected TaskGate(SerialTaskQueue queue) {
        this.pendingCount = new AtomicInteger(0);
        this.active = new AtomicBoolean(false);
        this.scheduler = queue;
    }

    public final void release(ResultSource resultSource) {
        int decrementAndGet = this.pendingCount.decrementAndGet();
        // Dropping below zero means more releases than holders; the counter is left negative when
        // this throws.
        if (decrementAndGet < 0) {
            throw new IllegalStateException();
        }
        // Only the release that brings the count to exactly zero runs onIdle, and active is
        // cleared after onIdle returns.
        if (decrementAndGet == 0) {
            onIdle();
            this.active.set(false);
        }
        ThreadChecks.verifyThread();
        // The release itself is reported by completing the given result with null.
        resultSource.result.setResult(null);
    }
}

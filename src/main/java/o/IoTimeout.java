package o;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

/**
 * Limits for blocking I/O: a timeout for each operation and an optional deadline, a System.nanoTime
 * value; 0 means no timeout.
 */
public class IoTimeout {
    private boolean hasDeadline;
    private long deadlineNanoTime;
    private long timeoutNanos;

    public IoTimeout timeout(long timeout, TimeUnit unit) {
        this.timeoutNanos = unit.toNanos(timeout);
        return this;
    }

    public long getTimeout() {
        return this.timeoutNanos;
    }

    public boolean hasDeadline() {
        return this.hasDeadline;
    }

    public long getDeadline() {
        if (!this.hasDeadline) {
            throw new IllegalStateException("No deadline");
        }
        return this.deadlineNanoTime;
    }

    public IoTimeout setDeadline(long deadlineNanoTime) {
        this.hasDeadline = true;
        this.deadlineNanoTime = deadlineNanoTime;
        return this;
    }

    public IoTimeout clearTimeout() {
        this.timeoutNanos = 0;
        return this;
    }

    public IoTimeout clearDeadline() {
        this.hasDeadline = false;
        return this;
    }

    /**
     * Throws when the thread was interrupted (keeping its interrupt flag) or the deadline has passed.
     */
    public void throwIfReached() throws InterruptedIOException {
        if (Thread.interrupted()) {
            Thread.currentThread().interrupt();
            throw new InterruptedIOException("interrupted");
        }
        if (this.hasDeadline && this.deadlineNanoTime - System.nanoTime() <= 0) {
            throw new InterruptedIOException("deadline reached");
        }
    }
}

/*
 * Cancellation exception tied to a coroutine Job, carrying a message, an optional cause and the
 * job. Outside debug mode it skips stack capture and yields no copy. Equality and hashing both use
 * message, job and cause, so equal instances share hash codes.
 */
package o;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CopyableThrowable;
import kotlinx.coroutines.DebugKt;
import kotlinx.coroutines.Job;

public final class JobCancellationException extends CancellationException implements CopyableThrowable  {
    // A copy is only made in debug mode.
    public final Throwable createCopy() {
        JobCancellationException copy;
        if (DebugKt.getDEBUG()) {
            String s = getMessage();
            Checks.checkNotNull(s);
            // The copy takes this exception as its cause and keeps the same job.
            copy = new JobCancellationException(s, this, job);
        } else {
            copy = null;
        }
        return copy;
    }

    /**
     * Transient, so the job is not written when the exception is serialized.
     */
    private transient Job job;

    public JobCancellationException(String s, Throwable throwable, Job job) {
        super(s);
        this.job = job;
        if (throwable != null) {
            initCause(throwable);
        }
    }

    // The stack trace is only captured in debug mode.
    public final Throwable fillInStackTrace() {
        if (DebugKt.getDEBUG()) {
            return super.fillInStackTrace();
        }
        // Installs an empty trace instead of walking the stack.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    public final String toString() {
        return super.toString() + "; job=" + job;
    }

    public final boolean equals(Object obj) {
        // The same reference is equal at once; otherwise message, job and cause must all match.
        if (obj != this) {
            if (obj instanceof JobCancellationException) {
                JobCancellationException other = (JobCancellationException) obj;
                if (Checks.areEqual(other.getMessage(), getMessage())) {
                    if (Checks.areEqual(other.job, job)) {
                        if (Checks.areEqual(other.getCause(), getCause())) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String s = getMessage();
        Checks.checkNotNull(s);
        int i = s.hashCode();
        int j = job.hashCode();
        Throwable throwable = getCause();
        // Combines as (message*31 + job)*31 + cause, with 0 when there is no cause.
        return ((i * 31) + j) * 31 + (throwable != null ? throwable.hashCode() : 0);
    }
}

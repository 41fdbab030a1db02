/*
 * Wraps a Throwable as ErrorInfo and reads its class name, message, stack trace and cause on
 * demand. Nothing is copied when the object is made.
 */
package o;

import java.util.Arrays;
import java.util.List;

public final class ThrowableInfo implements ErrorInfo {
    private final Throwable throwable;

    public ThrowableInfo(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public final String className() {
        return this.throwable.getClass().getName();
    }

    @Override
    public final String message() {
        return this.throwable.getMessage();
    }

    @Override
    public final List<StackTraceElement> stackTrace() {
        // Arrays.asList gives a fixed-size list, so adding or removing elements throws.
        return Arrays.asList(this.throwable.getStackTrace());
    }

    @Override
    public final ErrorInfo cause() {
        // Each call wraps the next cause in a fresh ThrowableInfo, so callers can walk the chain
        // until null.
        if (this.throwable.getCause() == null) {
            return null;
        }
        return new ThrowableInfo(this.throwable.getCause());
    }
}

/*
 * Unchecked exception that carries another throwable as its cause.
 */
package support;

public final class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException(Throwable th) {
        super(th);
    }
}

/*
 * A work handle whose outcome can be read as a value or an error, or handed to a callback through
 * apply.
 */
package app;

public interface DeferredResult<T> extends WorkHandle {
    Object apply(ResultCallback<? super T> callback);

    Throwable getError();

    T getValue();
}

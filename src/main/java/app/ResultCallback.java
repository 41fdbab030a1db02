package app;

/**
 * Receives the result of a DeferredResult.
 */
public interface ResultCallback<T> {
}

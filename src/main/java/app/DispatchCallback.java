package app;

/**
 * Told the outcome of a dispatched request.
 */
public interface DispatchCallback {
}

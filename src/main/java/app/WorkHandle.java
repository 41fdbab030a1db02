package app;

/**
 * A handle on a piece of work; DeferredResult extends it with its outcome.
 */
public interface WorkHandle {
}

package app;

/**
 * What a RetryRule is built with.
 */
public interface RetryContext {
}

package app;

/**
 * Base of sources typed by what they supply; DelegatingSource wraps another one.
 */
public abstract class Source<T> {
}

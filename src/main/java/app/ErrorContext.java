package app;

/**
 * Where an error happened.
 */
public interface ErrorContext {
}

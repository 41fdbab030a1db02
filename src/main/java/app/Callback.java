package app;

/**
 * Callback type that BaseCallback implements.
 */
public interface Callback {
}

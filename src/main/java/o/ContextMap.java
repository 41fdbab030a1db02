package o;

/**
 * Holds the thread context values of the logger.
 */
public interface ContextMap {
}

package o;

/**
 * Gives the current wall-clock time in milliseconds.
 */
public interface TimeProvider {
    long getCurrentTimeMillis();
}

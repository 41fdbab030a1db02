package app;

/**
 * A process-wide counter read by the string and component helpers.
 */
final class SharedState {
    static int value;

}

package o;

/**
 * Severity of a log entry, from the most verbose to OFF; the order is the one levels are
 * compared by.
 */
public enum LogLevel {
    TRACE,
    DEBUG,
    INFO,
    WARN,
    ERROR,
    OFF
}

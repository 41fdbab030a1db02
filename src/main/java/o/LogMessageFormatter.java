package o;

/**
 * Formats a log message from its text and arguments.
 */
public interface LogMessageFormatter {
}

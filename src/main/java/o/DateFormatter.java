package o;

/**
 * Formats the time of a log entry as text.
 */
interface DateFormatter {
    String format(LogTimestamp time);
}

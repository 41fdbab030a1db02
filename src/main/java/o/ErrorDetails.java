package o;

/** The ML Kit log record that ErrorCodeSelector and ErrorDetailsEncoder write (fields errorCode, options). */
final class ErrorDetails {
}

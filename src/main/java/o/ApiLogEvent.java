package o;

/** The ML Kit log record that ApiLogEventEncoder writes (fields api). */
final class ApiLogEvent {
}

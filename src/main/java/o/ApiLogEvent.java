package o;

/** The ML Kit log record that ApiSelector writes (fields api). */
final class ApiLogEvent {
}

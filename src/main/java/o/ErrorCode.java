package o;

/** The ML Kit log record that ErrorCodeProcessor writes (fields errorCode, durationMs). */
final class ErrorCode {
}

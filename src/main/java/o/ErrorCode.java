package o;

/** The ML Kit log record that ErrorCodeRecordEncoder writes (fields errorCode, durationMs). */
final class ErrorCode {
}

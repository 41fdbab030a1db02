package o;

/** The ML Kit log record that ErrorCodeDurationDescriptor writes (fields errorCode, durationMs). */
final class ErrorCodeDurationData {
}

package o;

/** The ML Kit log record that ErrorCodeDurationAltDescriptor writes (fields errorCode, durationMs). */
final class ErrorCodeDurationAltData {
}

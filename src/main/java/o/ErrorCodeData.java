package o;

/** The ML Kit log record that ErrorCodeDescriptor writes (fields errorCode). */
final class ErrorCodeData {
}

package o;

/** The ML Kit log record that ErrorCodeOnlyDescriptor writes (fields errorCode). */
final class ErrorCodeOnlyData {
}

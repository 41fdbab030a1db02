package o;

/** The ML Kit log record that ErrorOptions writes (fields options, errorCode). */
final class ErrorOptionsValue {
}

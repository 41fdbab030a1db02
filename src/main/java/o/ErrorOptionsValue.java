package o;

/** The ML Kit log record that ErrorOptionsValueEncoder writes (fields options, errorCode). */
final class ErrorOptionsValue {
}

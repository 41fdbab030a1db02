package app;

/** The ML Kit log record that ErrorEventEncoder writes (fields eventType, errorCode). */
final class ErrorEvent {
}

package o;

/** The ML Kit log record that SupportedFormatsEventEncoder writes (fields callingSource, supportedFormats, durationMs, errorCode). */
final class SupportedFormatsEvent {
}

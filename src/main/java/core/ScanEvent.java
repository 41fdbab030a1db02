package core;

/** The ML Kit log record that ScanEventEncoder writes (fields supportedFormats, durationMs, errorCode, allowManualInput). */
final class ScanEvent {
}

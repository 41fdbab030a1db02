package o;

/** The ML Kit log record that ErrorCodeKeys and ErrorDescriptors write (fields errorCode, imageInfo, isColdCall, durationMs). */
final class ErrorRecord {
}

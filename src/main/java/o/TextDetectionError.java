package o;

/** The ML Kit log record that ErrorCodeAndOptionsSelector writes (fields errorCode, textDetectionOptions). */
final class TextDetectionError {
}

package o;

/** The ML Kit log record that TextDetectionErrorEncoder writes (fields errorCode, textDetectionOptions). */
final class TextDetectionError {
}

package o;

/** The ML Kit log record that ResultHandler writes (fields result, ok). */
final class ResultMessage {
}

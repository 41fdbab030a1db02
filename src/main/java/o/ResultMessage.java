package o;

/** The ML Kit log record that ResultMessageEncoder writes (fields result, ok). */
final class ResultMessage {
}

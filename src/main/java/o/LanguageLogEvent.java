package o;

/** The ML Kit log record that LogSelectors writes (fields language, inferenceCommonLogEvent). */
final class LanguageLogEvent {
}

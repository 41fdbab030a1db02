package o;

/** The ML Kit log record that LanguageLogEventEncoder writes (fields language, inferenceCommonLogEvent). */
final class LanguageLogEvent {
}

package app;

/** The ML Kit log record that ItemClickHandler writes (fields identifiedLanguages). */
final class IdentifiedLanguagesMessage {
}

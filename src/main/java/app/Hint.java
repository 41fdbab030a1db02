package app;

/** The ML Kit log record that IdentifiedLanguage writes (fields identifiedLanguage). */
final class Hint {
}

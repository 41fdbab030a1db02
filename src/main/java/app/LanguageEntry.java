package app;

/** The ML Kit log record that LanguageEntryEncoder writes (fields confidence, languageCode). */
final class LanguageEntry {
}

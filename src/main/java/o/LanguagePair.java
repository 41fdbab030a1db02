package o;

/** The ML Kit log record that LanguagePairSelector writes (fields sourceLanguage, targetLanguage). */
final class LanguagePair {
}

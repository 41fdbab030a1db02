package o;

/** The ML Kit log record that LanguagePairEncoder writes (fields sourceLanguage, targetLanguage). */
final class LanguagePair {
}

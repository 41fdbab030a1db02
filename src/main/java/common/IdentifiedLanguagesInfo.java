package common;

/** The ML Kit log record that IdentifiedLanguagesEncoder writes (fields identifiedLanguages). */
final class IdentifiedLanguagesInfo {
}

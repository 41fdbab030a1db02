package app;

/** The ML Kit log record that TitleFormat writes (fields optionsType). */
final class TitleRecord {
}

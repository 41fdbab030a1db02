package app;

/** The ML Kit log record that EmbeddedTabsFormat writes (fields format). */
final class EmbeddedTabsRecord {
}

package app;

/** The ML Kit log record that FieldDescriptors writes (fields language, durationMs, errorCode). */
final class UsageRecord {
}

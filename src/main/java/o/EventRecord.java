package o;

/** The ML Kit log record that FieldMatcher writes (fields options, eventType, errorCode). */
final class EventRecord {
}

package o;

/** The ML Kit log record that BasicEventRecordEncoder writes (fields options, eventType, errorCode). */
final class EventRecord {
}

package app;

/** The ML Kit log record that EventErrorHandler and EventRecordEncoder write (fields options, eventType, errorCode, callingSource, supportedFormats, durationMs). */
final class EventRecord {
}

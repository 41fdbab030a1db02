package o;

/** The ML Kit log record that TraceEventHandler writes (fields inferenceCommonLogEvent, options, imageInfo). */
final class TraceEvent {
}

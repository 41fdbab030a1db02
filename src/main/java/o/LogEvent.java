package o;

/** The ML Kit log record that CommonLogSerializer writes (fields inferenceCommonLogEvent, imageInfo). */
final class LogEvent {
}

package o;

/** The ML Kit log record that ScrollStoppedDescriptor writes (fields inferenceCommonLogEvent, options, imageInfo). */
final class ScrollStoppedEvent {
}

package o;

/** The ML Kit log record that ScrollStartedDescriptor writes (fields inferenceCommonLogEvent, options, imageInfo). */
final class ScrollStartedEvent {
}

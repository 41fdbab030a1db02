package o;

/** The ML Kit log record that InferenceEventEncoder writes (fields inferenceCommonLogEvent, options, imageInfo). */
final class InferenceEvent {
}

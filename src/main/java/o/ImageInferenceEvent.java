package o;

/** The ML Kit log record that ImageInferenceEventEncoder writes (fields inferenceCommonLogEvent, options, imageInfo). */
final class ImageInferenceEvent {
}

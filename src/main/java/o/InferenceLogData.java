package o;

/** The ML Kit log record that InferenceLogDescriptor writes (fields inferenceCommonLogEvent, imageInfo). */
final class InferenceLogData {
}

package o;

/** The ML Kit log record that InferenceLogEncoder writes (fields inferenceCommonLogEvent, imageInfo). */
final class InferenceLogData {
}

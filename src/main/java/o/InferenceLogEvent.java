package o;

/** The ML Kit log record that InferenceLogEventOptionsEncoder and InferenceLogEventEncoder write (fields inferenceCommonLogEvent, options, imageInfo, params). */
final class InferenceLogEvent {
}

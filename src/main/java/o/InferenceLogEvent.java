package o;

/** The ML Kit log record that DescriptorRegistry and InferenceLogEventEncoder write (fields inferenceCommonLogEvent, options, imageInfo, params). */
final class InferenceLogEvent {
}

package o;

/** The ML Kit log record that DescriptorRegistry and ItemPresenter write (fields inferenceCommonLogEvent, options, imageInfo, params). */
final class InferenceLogEvent {
}

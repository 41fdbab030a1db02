package app;

/** The ML Kit log record that GroupVisible writes (fields inferenceCommonLogEvent, options, imageInfo). */
final class InferenceLogRecord {
}

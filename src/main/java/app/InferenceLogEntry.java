package app;

/** The ML Kit log record that GroupEnabled writes (fields inferenceCommonLogEvent, options, imageInfo). */
final class InferenceLogEntry {
}

package app;

/** The ML Kit log record that IconIntFormat writes (fields inferenceCommonLogEvent, options, imageInfo). */
final class IconIntRecord {
}

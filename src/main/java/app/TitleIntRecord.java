package app;

/** The ML Kit log record that TitleIntFormat writes (fields inferenceCommonLogEvent, options, imageInfo). */
final class TitleIntRecord {
}

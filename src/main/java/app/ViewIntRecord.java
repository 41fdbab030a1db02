package app;

/** The ML Kit log record that ViewIntFormat writes (fields inferenceCommonLogEvent, options, imageInfo). */
final class ViewIntRecord {
}

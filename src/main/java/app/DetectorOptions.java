package app;

/** The ML Kit log record that GroupCheckable writes (fields maxResults, modelType). */
final class DetectorOptions {
}

package app;

/** The ML Kit log record that SourceErrorSerializer writes (fields source, errorCode). */
final class SourceErrorInfo {
}

package app;

/** The ML Kit log record that OperationResultEncoder writes (fields options, errorCode, durationMs). */
final class OperationResult {
}

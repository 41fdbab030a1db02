package app;

/** The ML Kit log record that ErrorEncoder and ErrorReportEncoder write (fields options, errorCode, isColdCall, imageInfo). */
final class ErrorReport {
}

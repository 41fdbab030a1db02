package app;

/** The ML Kit log record that ColumnSpecs writes (fields errorCode, imageInfo, isColdCall, options). */
final class ReportRecord {
}

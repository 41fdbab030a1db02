package app;

/** The ML Kit log record that ResultKeys writes (fields errorCode, imageInfo, isColdCall). */
final class ResultRecord {
}

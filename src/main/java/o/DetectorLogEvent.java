package o;

/** The ML Kit log record that DetectorLogEventEncoder writes (fields inferenceCommonLogEvent, imageInfo, detectorOptions). */
final class DetectorLogEvent {
}

package o;

/** The ML Kit log record that CommonDescriptors writes (fields inferenceCommonLogEvent, imageInfo, detectorOptions). */
final class DetectorLogEvent {
}

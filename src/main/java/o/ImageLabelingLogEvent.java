package o;

/** The ML Kit log record that ImageLabelingEventEncoder writes (fields inferenceCommonLogEvent, options, imageInfo, labelCount, highestConfidence). */
final class ImageLabelingLogEvent {
}

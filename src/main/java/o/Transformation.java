package o;

/** The ML Kit log record that FieldDescriptors writes (fields inferenceCommonLogEvent, options, imageInfo, labelCount, highestConfidence). */
final class Transformation {
}

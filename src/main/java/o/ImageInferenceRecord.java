package o;

/** The ML Kit log record that ImageInferenceRecordEncoder writes (fields inferenceCommonLogEvent, options, imageInfo). */
final class ImageInferenceRecord {
}

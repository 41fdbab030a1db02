package common;

/** The ML Kit log record that DetectorRunInfoEncoder writes (fields detectorOptions, errorCode, durationMs). */
final class DetectorRunInfo {
}

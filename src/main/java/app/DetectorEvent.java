package app;

/** The ML Kit log record that DetectorEventEncoder writes (fields detectorOptions, eventType, errorCode). */
final class DetectorEvent {
}

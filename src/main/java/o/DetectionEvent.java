package o;

/** The ML Kit log record that DetectionEventEncoder writes (fields detectionType). */
final class DetectionEvent {
}

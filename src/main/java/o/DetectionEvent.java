package o;

/** The ML Kit log record that PrimaryBackground writes (fields detectionType). */
final class DetectionEvent {
}

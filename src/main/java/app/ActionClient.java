package app;

/** The ML Kit log record that DetectorAction writes (fields detectorOptions, errorCode). */
final class ActionClient {
}

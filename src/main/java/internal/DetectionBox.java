package internal;

/** The ML Kit log record that BoundingBoxEncoder writes (fields xMin, yMin, xMax, yMax, confidenceScore). */
final class DetectionBox {
}

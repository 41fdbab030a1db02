package o;

/** The ML Kit log record that ImageInfoEncoder writes and VisionEventLogger builds (fields durationMs, imageSource, imageFormat, imageByteSize, imageWidth, imageHeight, rotationDegrees). */
final class ImageInfoRecord {
}

package o;

/** The ML Kit log record that ImageInfoEncoder writes and VisionEventLogger builds (fields durationMs, imageSource, imageFormat, imageByteSize, imageWidth, imageHeight, rotationDegrees). */
public final class ImageInfoRecord {
    final ImageFormatType imageFormat;
    final ImageSource imageSource;
    final Integer imageWidth;
    final Integer imageHeight;
    final Integer rotationDegrees;
    final Long durationMs;
    final Integer imageByteSize;

    ImageInfoRecord(ImageFormatType imageFormat, ImageSource imageSource, Integer imageWidth, Integer imageHeight, Integer rotationDegrees, Long durationMs, Integer imageByteSize) {
        this.imageFormat = imageFormat;
        this.imageSource = imageSource;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.rotationDegrees = rotationDegrees;
        this.durationMs = durationMs;
        this.imageByteSize = imageByteSize;
    }
}

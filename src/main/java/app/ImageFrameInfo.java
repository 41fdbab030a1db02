package app;

/** The image facts ImageFrameSerializer writes, one accessor per encoded field. */
interface ImageFrameInfo {
    Long durationMs();

    Object imageSource();

    Object imageFormat();

    Integer imageByteSize();

    Integer imageWidth();

    Integer imageHeight();

    Integer rotationDegrees();
}

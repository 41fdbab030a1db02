package app;

/** The process-wide image buffer holder the free-form imager creates on its first frame. */
public final class ImageBufferHolder {
    public static ImageBufferHolder instance;
}

package o;

/**
 * The device display: its size in pixels (width, height) and in the units touches are reported
 * in (targetWidth, targetHeight).
 */
public final class ScreenInfo {
    public int width;
    public int height;
    public double targetWidth;
    public double targetHeight;
}

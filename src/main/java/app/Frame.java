package app;

/**
 * A frame a FrameSource gives.
 */
public interface Frame {
}

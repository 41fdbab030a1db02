/*
 * Declares a source that, beyond BaseSource, can supply a Frame.
 */
package app;

public interface FrameSource extends BaseSource {
    Frame getFrame();

}

/*
 * Callback for a new width and height, or one changed value.
 */
package o;

public interface IntrinsicBoundsListener {
    void onSizeChanged(int width, int height);

    void onValueChanged(int value);
}

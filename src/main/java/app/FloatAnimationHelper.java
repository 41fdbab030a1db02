/*
 * Base animation step that reports the first value paired with 0 and never counts as running.
 */
package app;

public class FloatAnimationHelper {
    public void onAnimate(float f, float f2, float f3, FloatPairConsumer consumer) {
        consumer.accept(f, 0.0F);
    }

    boolean isRunning() {
        return false;
    }
}

/*
 * TypeEvaluator that linearly interpolates each edge of two Rects by the animation fraction,
 * writing the result into the Rect given at construction.
 */
package o;

public final class RectEvaluator implements android.animation.TypeEvaluator {
    private final android.graphics.Rect result;

    public RectEvaluator(android.graphics.Rect rect) {
        this.result = rect;
    }

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        android.graphics.Rect start = (android.graphics.Rect) startValue;
        android.graphics.Rect end = (android.graphics.Rect) endValue;
        // the shared rect is updated in place and returned
        this.result.set(start.left + ((int) (((float) (end.left - start.left)) * fraction)), start.top + ((int) (((float) (end.top - start.top)) * fraction)), start.right + ((int) (((float) (end.right - start.right)) * fraction)), start.bottom + ((int) (fraction * ((float) (end.bottom - start.bottom)))));
        // Every call returns this same object, so a caller must copy it to keep a frame's value.
        return this.result;
    }
}

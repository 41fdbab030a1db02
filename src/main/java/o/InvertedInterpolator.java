/*
 * Reverses a wrapped TimeInterpolator: a delegate giving 0.25 yields 0.75, so the animation runs
 * from 1 down to 0.
 */
package o;

import android.animation.TimeInterpolator;

public final class InvertedInterpolator implements TimeInterpolator {
    private final TimeInterpolator delegate;

    public InvertedInterpolator(TimeInterpolator timeInterpolator) {
        this.delegate = timeInterpolator;
    }

    @Override
    public final float getInterpolation(float f) {
        return 1.0f - this.delegate.getInterpolation(f);
    }
}

/*
 * Passes each frame's animated fraction, already run through the animator's interpolator, to the
 * FractionTarget given at construction.
 */
package o;

import android.animation.ValueAnimator;

public final class FractionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private FractionTarget target;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        target.setFraction(animator.getAnimatedFraction());
    }

    public FractionUpdateListener(FractionTarget target) {
        this.target = target;
    }
}

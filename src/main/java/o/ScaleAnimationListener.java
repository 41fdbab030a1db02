/*
 * Applies each animated float to both the X and Y scale of the owner's view, so the view scales
 * uniformly.
 */
package o;

import android.animation.ValueAnimator;

public final class ScaleAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    private ScaleViewAnimation owner;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ViewAnimation animation = this.owner;
        // The animator must produce Float values, or this cast throws ClassCastException.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        animation.view.setScaleX(floatValue);
        animation.view.setScaleY(floatValue);
    }

    public ScaleAnimationListener(ScaleViewAnimation animation) {
        this.owner = animation;
    }
}

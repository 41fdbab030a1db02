package o;

import android.animation.ValueAnimator;

final class AnimationTargetUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private AnimationTarget target;

    AnimationTargetUpdateListener(AnimationTarget target) {
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        AnimationTarget current = this.target;
        // The animator must produce Integer values. Any other value type fails this cast.
        current.setAnimatedValue(((Integer)animator.getAnimatedValue()).intValue());
    }
}

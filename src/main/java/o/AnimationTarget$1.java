package o;

import android.animation.ValueAnimator;

final class AnimationTarget$1 implements ValueAnimator.AnimatorUpdateListener {
    private AnimationTarget target;

    AnimationTarget$1(AnimationTarget target) {
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        AnimationTarget current = this.target;
        // The animator must produce Integer values. Any other value type fails this cast.
        current.setAnimatedValue(((Integer)animator.getAnimatedValue()).intValue());
    }
}

package o;

import android.animation.ValueAnimator;

public final class AnimatedValueForwarder implements ValueAnimator.AnimatorUpdateListener {
    private FloatAnimationTarget helper;

    public AnimatedValueForwarder(FloatAnimationTarget appCompatTextViewAutoSizeHelperApi18Impl) {
        this.helper = appCompatTextViewAutoSizeHelperApi18Impl;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values, or the cast throws. Every frame forwards the
        // value with true.
        this.helper.RemoteActionCompatParcelizer(((Float) valueAnimator.getAnimatedValue()).floatValue(), true);
    }
}

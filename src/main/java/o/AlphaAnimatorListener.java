package o;

import android.animation.ValueAnimator;

public final class AlphaAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    private FadingOverlay target;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        FadeTarget fadeTarget = this.target;
        // The animator must produce Float values or the cast throws; each value becomes the view's
        // alpha.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        fadeTarget.view.setAlpha(floatValue);
    }

    public AlphaAnimatorListener(FadingOverlay target) {
        this.target = target;
    }
}

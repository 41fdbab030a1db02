/*
 * Fades an image while a ValueAnimator runs. Each frame reads the animated Float, applies it as
 * the layer's alpha and stores it as the target's fraction.
 */
package app;

import android.animation.ValueAnimator;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private FadingImage target;

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        FadingImage target = this.target;
        float animatedFraction = ((Float) animation.getAnimatedValue()).floatValue();
        // Scales the fraction to the 0–255 alpha range and truncates it, so 0.5 gives 127.
        target.layer.setAlpha((int) (255.0f * animatedFraction));
        target.fraction = animatedFraction;
    }

    public AlphaUpdateListener(FadingImage deck) {
        this.target = deck;
    }
}

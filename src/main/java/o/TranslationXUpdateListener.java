/*
 * Copies an animator's current animated value, cast to Float, onto a view's horizontal
 * translation.
 */
package o;

import android.animation.ValueAnimator;
import android.view.View;

public final class TranslationXUpdateListener implements ViewAnimations.Updater {
    @Override
    public final void updateTranslationX(ValueAnimator animator, View view) {
        view.setTranslationX(((Float) animator.getAnimatedValue()).floatValue());
        return;
    }
}

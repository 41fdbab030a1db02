package o;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaUpdater implements ViewAnimatorHelper.Updater {
    @Override // o.ViewAnimatorHelper.Updater
    public final void updateAlpha(ValueAnimator valueAnimator, View view) {
        // The animator must yield Float values; anything else throws ClassCastException.
        view.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}

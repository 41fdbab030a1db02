package o;

import android.animation.ValueAnimator;
import android.view.View;

/** Applies an animator's current value to one view. */
public final class ViewAnimations {
    private ViewAnimations() {
    }

    public interface Updater {
        void updateTranslationX(ValueAnimator animator, View view);
    }
}

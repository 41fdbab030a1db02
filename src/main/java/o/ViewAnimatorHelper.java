package o;

import android.animation.ValueAnimator;
import android.view.View;

/** Applies an animator's current value to one view. */
public final class ViewAnimatorHelper {
    private ViewAnimatorHelper() {
    }

    public interface Updater {
        void updateAlpha(ValueAnimator animator, View view);
    }
}

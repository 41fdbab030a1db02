/*
 * On each animation frame, turns the animator's Float value into two alphas with
 * CrossfadeAlphas.compute, writing them into a two-slot array kept across frames. It applies the
 * first alpha to the first view and the second to the second view, skipping a view that is null.
 */
package o;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaAnimatorUpdateListener implements android.animation.ValueAnimator.AnimatorUpdateListener {
    private final View view1;
    private final View view2;
    private final float[] values;

    public AlphaAnimatorUpdateListener(View firstView, View secondView) {
        this.view1 = firstView;
        this.view2 = secondView;
        this.values = new float[2];
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        CrossfadeAlphas.compute(((Float) animator.getAnimatedValue()).floatValue(), this.values);
        if (this.view1 != null) {
            this.view1.setAlpha(this.values[0]);
        }
        if (this.view2 != null) {
            this.view2.setAlpha(this.values[1]);
        }
    }
}

package o;

import android.view.View;

import androidx.core.view.ViewCompat;

final class ViewOffsetHelper {
    int layoutLeft;
    int layoutTop;
    private int targetLeft;
    int targetTop;
    boolean verticalOffsetEnabled = true;
    private boolean mIsLeftRightEnabled = true;
    final View view;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    // Moves the view so that it sits at the stored offsets from its layout position.
    final void onTransact() {
        View view = this.view;
        ViewCompat.offsetTopAndBottom(view, this.targetTop - (view.getTop() - this.layoutTop));
        View target = this.view;
        ViewCompat.offsetLeftAndRight(target, this.targetLeft - (target.getLeft() - this.layoutLeft));
    }
}

package o;

import android.view.View;

import androidx.core.view.ViewCompat;

final class ViewOffsetHelper {
    int asBinder;
    int asInterface;
    private int targetLeft;
    int onTransact;
    boolean RemoteActionCompatParcelizer = true;
    private boolean mIsLeftRightEnabled = true;
    final View read;

    public ViewOffsetHelper(View view) {
        this.read = view;
    }

    // Moves the view so that it sits at the stored offsets from its layout position.
    final void onTransact() {
        View view = this.read;
        ViewCompat.offsetTopAndBottom(view, this.onTransact - (view.getTop() - this.asInterface));
        View target = this.read;
        ViewCompat.offsetLeftAndRight(target, this.targetLeft - (target.getLeft() - this.asBinder));
    }
}

/*
 * Touch listener for a SearchView. When the view's MediaMetadataCompat field is 48, it posts an
 * onSetCompoundDrawables task through IconCompatParcelizer.
 */
package o;

import android.view.MotionEvent;
import android.view.View;

public final class setCompoundTints implements View.OnTouchListener {
    private com.google.android.material.search.SearchView searchView;

    public setCompoundTints(com.google.android.material.search.SearchView searchView) {
        this.searchView = searchView;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // 48 is WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        if (this.searchView.MediaMetadataCompat == 48) {
            // Posting defers the task instead of running it during touch handling.
            this.searchView.IconCompatParcelizer.post(new onSetCompoundDrawables(this.searchView));
            return false;
        }
        // Returning false in both branches leaves the touch event unconsumed, so other handling
        // continues.
        return false;
    }
}

/*
 * Pads a search view's toolbar to clear the system window insets: relative start and end padding
 * are mapped to left and right by layout direction, then the left and right insets are added. The
 * insets are returned unconsumed.
 */
package o;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import com.google.android.material.internal.ViewUtils;

public final class InsetsPaddingListener implements ViewUtils.OnApplyWindowInsetsListener {
    private com.google.android.material.search.SearchView searchView;

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding padding) {
        // Direction 1 is right-to-left, where start padding belongs on the right.
        boolean isRtl = ViewCompat.getLayoutDirection(searchView.getToolbar()) == 1;
        int leftPadding = isRtl ? padding.end : padding.start;
        int rightPadding = isRtl ? padding.start : padding.end;
        searchView.getToolbar().setPadding(leftPadding + insets.getSystemWindowInsetLeft(), padding.top, rightPadding + insets.getSystemWindowInsetRight(), padding.bottom);
        return insets;
    }

    public InsetsPaddingListener(com.google.android.material.search.SearchView searchView) {
        this.searchView = searchView;
    }
}

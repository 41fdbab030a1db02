/*
 * Window-insets listener that passes the top system inset to the search view. Unless the view's
 * flag is set, it shows a view only while that inset is positive, and it returns the insets
 * unchanged.
 */
package app;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class SearchViewInsetsListener implements OnApplyWindowInsetsListener {
	private com.google.android.material.search.SearchView searchView;

	@Override
	public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
		com.google.android.material.search.SearchView searchView = this.searchView;
		int systemWindowInsetTop = windowInsetsCompat.getSystemWindowInsetTop();
		searchView.asBinder(systemWindowInsetTop);
		if (!searchView.MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver) {
			// Yields 0 (VISIBLE) when the inset is above zero and 8 (GONE) otherwise.
			searchView.MediaSessionCompatQueueItem.setVisibility(true != (systemWindowInsetTop > 0) ? 8 : 0);
		}
		return windowInsetsCompat;
	}

	public SearchViewInsetsListener(com.google.android.material.search.SearchView searchView) {
		this.searchView = searchView;
	}
}

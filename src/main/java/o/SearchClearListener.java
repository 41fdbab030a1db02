/*
 * Click handler that sets the text of the SearchView's IconCompatParcelizer field to empty. When
 * the view's read flag is set, it also posts a DelayedSearchViewTask on that field 100 ms later.
 */
package o;

import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchClearListener implements View.OnClickListener {
    private SearchView searchView;

    @Override
    public final void onClick(View view) {
        SearchView searchView = this.searchView;
        searchView.IconCompatParcelizer.setText("");
        if (searchView.read) {
            searchView.IconCompatParcelizer.postDelayed(new DelayedSearchViewTask(searchView), 100);
        }
    }

    public SearchClearListener(SearchView searchView) {
        this.searchView = searchView;
    }
}

/*
 * Puts focus on a SearchView's text field and opens the soft keyboard for it. It tries the window
 * insets controller first and falls back to InputMethodManager otherwise.
 */
package app;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public final class ShowKeyboardRunnable implements Runnable {
    private com.google.android.material.search.SearchView searchView;

    @Override // java.lang.Runnable
    public final void run() {
        com.google.android.material.search.SearchView searchView = this.searchView;
        if (searchView.editText.requestFocus()) {
            // Event type 8 is the accessibility "view focused" event, sent only when the focus
            // request succeeded.
            searchView.editText.sendAccessibilityEvent(8);
        }
        View view = searchView.editText;
        // The early return skips the InputMethodManager fallback, which is used when the insets
        // controller is turned off or no controller is available for the view.
        if (searchView.useWindowInsetsController) {
            WindowInsetsControllerCompat windowInsetsController = ViewCompat.getWindowInsetsController(view);
            if (windowInsetsController != null) {
                windowInsetsController.show(WindowInsetsCompat.Type.ime());
                return;
            }
        }
        // Flag 1 is SHOW_IMPLICIT, which asks for the keyboard without the user having explicitly
        // requested it.
        ContextCompat.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, 1);
    }

    public ShowKeyboardRunnable(com.google.android.material.search.SearchView searchView) {
        this.searchView = searchView;
    }
}

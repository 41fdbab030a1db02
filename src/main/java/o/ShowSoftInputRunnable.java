/*
 * Runnable that asks the input method manager to show the soft keyboard for its view with the
 * implicit flag.
 */
package o;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ShowSoftInputRunnable implements Runnable {
	private View view;

	public ShowSoftInputRunnable(View view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// The manager is looked up from the view's context on each run.
		InputMethodManager imm =
			(InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
	}
}

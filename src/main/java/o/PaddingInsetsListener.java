/*
 * Chainable insets listener that adds system window insets to a padding record and applies the
 * result as relative padding. The bottom inset is added when enabled. Left and right insets go to
 * start or end depending on layout direction. After setting the padding, it passes the same insets
 * and the enlarged padding to the next listener, or returns the insets unconsumed when there is
 * none.
 */
package o;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class PaddingInsetsListener implements ViewHelper.InsetsListener {
	private boolean consumeBottom;
	private boolean applyLeft;
	private boolean applyRight;
	private ViewHelper.InsetsListener next;

	public PaddingInsetsListener(boolean consumeBottom,
		boolean applyLeft,
		boolean applyRight,
		ViewHelper.InsetsListener next) {
		this.consumeBottom = consumeBottom;
		this.applyLeft = applyLeft;
		this.applyRight = applyRight;
		this.next = next;
	}

	@Override
	public final WindowInsetsCompat onApplyInsets(View view,
		WindowInsetsCompat insets,
		ViewHelper.InsetsPadding padding) {
		if(this.consumeBottom) {
			padding.bottom += insets.getSystemWindowInsetBottom();
		}

		// In ViewCompat, layout direction 1 is right-to-left.
		var isRtl = ViewCompat.getLayoutDirection(view) == 1;

		// left and right insets map to end and start in right-to-left layouts
		if(this.applyLeft) {
			if(isRtl) {
				// For example, in RTL a left inset of 24 on an end padding of 8 gives an end
				// padding of 32.
				padding.end += insets.getSystemWindowInsetLeft();
			} else {
				padding.start += insets.getSystemWindowInsetLeft();
			}
		}
		if(this.applyRight) {
			if(isRtl) {
				padding.start += insets.getSystemWindowInsetRight();
			} else {
				padding.end += insets.getSystemWindowInsetRight();
			}
		}

		// Top padding is never changed here, so it stays as it was passed in.
		ViewCompat.setPaddingRelative(view, padding.start, padding.top, padding.end, padding.bottom);

		// The next listener receives the already increased padding, so it adds to it rather than
		// starting over.
		return this.next != null ? this.next.onApplyInsets(view, insets, padding) : insets;
	}
}

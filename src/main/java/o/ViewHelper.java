/*
 * Static view helpers for hiding the keyboard, mapping integer codes to PorterDuff modes, wiring
 * window insets to padding, summing ancestor elevation and finding the root content view.
 * applyInsets records the view's padding once. On each insets pass it gives an InsetsListener a
 * fresh copy of that padding, so repeated passes don't accumulate. InsetsListener implementations
 * can chain, each passing the shared InsetsPadding on to the next.
 */
package o;

import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public final class ViewHelper {
	public static void hideKeyboard(View view, boolean isPostLollipop) {
		// When the flag is set, the view's insets controller is used if it has one; otherwise it
		// falls through to the input method manager.
		if(isPostLollipop) {
			WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(view);
			if(controller != null) {
				controller.hide(WindowInsetsCompat.Type.ime());
				return;
			}
		}

		// fall back to the input method manager when no insets controller is used
		InputMethodManager imm = ContextCompat.getSystemService(view.getContext(), InputMethodManager.class);
		if(imm != null) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * Only codes 3, 5, 9, 14, 15 and 16 map to a mode; any other value, such as 7, returns the
	 * given default.
	 */
	public static PorterDuff.Mode toPorterDuffMode(int value, PorterDuff.Mode mode) {
		return
			switch(value) {
				case 3 -> PorterDuff.Mode.SRC_OVER;
				case 5 -> PorterDuff.Mode.SRC_IN;
				case 9 -> PorterDuff.Mode.SRC_ATOP;
				case 14 -> PorterDuff.Mode.MULTIPLY;
				case 15 -> PorterDuff.Mode.SCREEN;
				case 16 -> PorterDuff.Mode.ADD;
				default -> mode;
			};
	}

	public static void applyInsets(View view, InsetsListener wrapped) {
		// Padding is captured as start and end rather than left and right, matching the relative
		// padding the listeners set.
		var initialPadding =
			new InsetsPadding(
				ViewCompat.getPaddingStart(view),
				view.getPaddingTop(),
				ViewCompat.getPaddingEnd(view),
				view.getPaddingBottom()
			);
		ViewCompat.setOnApplyWindowInsetsListener(
			view,
			new OnApplyWindowInsetsListener() {
				@Override
				public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
					// each pass starts from a copy of the padding the view had initially
					return wrapped.onApplyInsets(v, insets, new InsetsPadding(initialPadding));
				}
			});
		// A view that is not yet attached gets its insets request deferred until attach through
		// RequestInsetsOnAttach.
		if(ViewCompat.isAttachedToWindow(view)) {
			ViewCompat.requestApplyInsets(view);
		} else {
			view.addOnAttachStateChangeListener(new RequestInsetsOnAttach());
		}
	}

	public static float getTotalElevation(View start) {
		float res = 0.0f;
		ViewParent parent = start.getParent();
		// The loop stops at the first parent that is not a View and excludes the start view's own
		// elevation; parents at 2 and 4 give 6.
		while(parent instanceof View) {
			res += ViewCompat.getElevation((View) parent);
			parent = parent.getParent();
		}
		return res;
	}

	public static ViewGroup findRootContentView(View view) {
		if(view == null) {
			return null;
		}

		View root = view.getRootView();
		ViewGroup contentView = (ViewGroup) root.findViewById(android.R.id.content);
		if(contentView != null) {
			return contentView;
		} else if(root != view && root instanceof ViewGroup) {
			return (ViewGroup) root;
		}
		return null;
	}

	public interface InsetsListener {
		WindowInsetsCompat onApplyInsets(View view,
			WindowInsetsCompat insets,
			InsetsPadding padding);
	}

	/**
	 * Mutable padding record that listeners change in place as it moves along a chain.
	 */
	public final static class InsetsPadding {
		public int start;
		public int top;
		public int end;
		public int bottom;

		public InsetsPadding(int start, int top, int end, int bottom) {
			this.start = start;
			this.top = top;
			this.end = end;
			this.bottom = bottom;
		}

		/**
		 * Copy constructor that applyInsets uses to give each pass its own record.
		 */
		public InsetsPadding(InsetsPadding source) {
			this.start = source.start;
			this.top = source.top;
			this.end = source.end;
			this.bottom = source.bottom;
		}
	}
}

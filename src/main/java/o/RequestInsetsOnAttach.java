/*
 * One-shot attach listener that removes itself on the first attach and then requests an insets
 * pass for the view.
 */
package o;

import android.view.View;

import androidx.core.view.ViewCompat;

final class RequestInsetsOnAttach implements View.OnAttachStateChangeListener {
	@Override
	public final void onViewAttachedToWindow(View v) {
		v.removeOnAttachStateChangeListener(this);
		ViewCompat.requestApplyInsets(v);
	}

	@Override
	public final void onViewDetachedFromWindow(View v) {
	}
}

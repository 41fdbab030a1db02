/*
 * Dismiss listener that forwards every dismissal to its target's onDismissed, ignoring which
 * dialog it was.
 */
package o;

import android.content.DialogInterface;

public final class DismissCallback implements DialogInterface.OnDismissListener {
	private DismissTarget target;

	public DismissCallback(DismissTarget binder) {
		this.target = binder;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		this.target.onDismissed();
	}
}

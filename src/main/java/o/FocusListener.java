/*
 * Passed a DropdownMenuProvider, records focus changes on it and always deactivates its end icon.
 * On focus loss it resets a checked icon by cancelling the reverse animator and starting the icon
 * animator, then clears popupDirty.
 */
package o;

import android.view.View;

public final class FocusListener implements View.OnFocusChangeListener {
	private DropdownMenuProvider state;

	@Override
	public final void onFocusChange(final View view, final boolean hasFocus) {
		final DropdownMenuProvider delegate_component = state;
		delegate_component.hasFocus = hasFocus;
		delegate_component.endIcon.setActive(false);
		if (!hasFocus) {
			if (delegate_component.iconChecked) {
				delegate_component.iconChecked = false;
				delegate_component.reverseAnimator.cancel();
				delegate_component.iconAnimator.start();
			}
			delegate_component.popupDirty = false;
		}
	}

	public FocusListener(final DropdownMenuProvider state) {
		this.state = state;
	}
}

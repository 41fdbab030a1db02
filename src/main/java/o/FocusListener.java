package o;

import android.view.View;

/**
 * Any focus change turns the end icon inactive. Losing focus also swaps a pending fade-in for a
 * fade-out and clears popupDirty.
 */
public final class FocusListener implements View.OnFocusChangeListener {
	private EndIconState state;

	@Override
	public final void onFocusChange(final View view, final boolean hasFocus) {
		final EndIconState delegate_component = state;
		delegate_component.hasFocus = hasFocus;
		delegate_component.endIcon.setActive(false);
		if (!hasFocus) {
			if (delegate_component.animationPending) {
				delegate_component.animationPending = false;
				// The fade-in is cancelled first, so the two animations never run together.
				delegate_component.fadeInAnimator.cancel();
				delegate_component.fadeOutAnimator.start();
			}
			delegate_component.popupDirty = false;
		}
	}

	public FocusListener(final EndIconState state) {
		this.state = state;
	}
}

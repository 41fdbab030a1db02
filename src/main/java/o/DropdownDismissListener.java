/*
 * Reacts to an AutoCompleteTextView dropdown closing by updating shared state on a
 * DropdownMenuProvider, the same fields PopupStateUpdater keeps in step.
 */
package o;

import android.widget.AutoCompleteTextView;

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    private DropdownMenuProvider provider;

    public DropdownDismissListener(DropdownMenuProvider provider) {
        this.provider = provider;
    }

    public final void onDismiss() {
        this.provider.popupDirty = true;
        this.provider.popupActivatedAt = System.currentTimeMillis();
        DropdownMenuProvider provider = this.provider;
        // Only a checked icon is flipped back, and the reverse animation is cancelled before the
        // icon animation starts.
        if (provider.iconChecked) {
            provider.iconChecked = false;
            provider.reverseAnimator.cancel();
            provider.iconAnimator.start();
        }
    }
}

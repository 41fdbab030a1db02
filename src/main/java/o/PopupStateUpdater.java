/*
 * Runnable that reads again whether the provider's dropdown popup is showing and brings the
 * provider's icon state into line with it.
 */
package o;

public final class PopupStateUpdater implements Runnable {
    private DropdownMenuProvider provider;

    public PopupStateUpdater(DropdownMenuProvider provider) {
        this.provider = provider;
    }

    public final void run() {
        boolean popupShowing = this.provider.autoCompleteTextView.isPopupShowing();
        DropdownMenuProvider provider = this.provider;
        // Animates only on a change, so repeated runs with the same state do nothing visible;
        // popupDirty follows the popup state on every run.
        if (provider.iconChecked != popupShowing) {
            provider.iconChecked = popupShowing;
            provider.reverseAnimator.cancel();
            provider.iconAnimator.start();
        }
        provider.popupDirty = popupShowing;
    }
}

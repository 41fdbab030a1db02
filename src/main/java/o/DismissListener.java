/*
 * Forwards a dialog's dismissal to the stored DismissTarget by calling onDismissed; the dialog
 * argument is ignored.
 */
package o;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener
{
    private DismissTarget target;
    
    public DismissListener(final DismissTarget target) {
        this.target = target;
    }
    
    @Override
    public final void onDismiss(final DialogInterface dialog) {
        this.target.onDismissed();
    }
}

/*
 * Forwards a dialog's dismiss event to the stored listener's onDialogDismiss. A null listener
 * turns dismissal into a no-op.
 */
package app;

import android.content.DialogInterface;

import o.DialogHelper;

public final class DismissForwarder implements DialogInterface.OnDismissListener {
    private DialogHelper.DialogListener listener;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        DialogHelper.DialogListener listener = this.listener;
        if (listener != null) {
            listener.onDialogDismiss();
        }
    }

    public DismissForwarder(DialogHelper.DialogListener listener) {
        this.listener = listener;
    }
}

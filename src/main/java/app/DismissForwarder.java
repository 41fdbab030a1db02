package app;

import android.content.DialogInterface;

public final class DismissForwarder implements DialogInterface.OnDismissListener {
    private DialogHelpers.DismissListener listener;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        DialogHelpers.DismissListener listener = this.listener;
        // A null listener is allowed; the dismissal is then ignored.
        if (listener != null) {
            listener.onDismissed();
        }
    }

    public DismissForwarder(DialogHelpers.DismissListener listener) {
        this.listener = listener;
    }
}

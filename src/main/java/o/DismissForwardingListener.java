/*
 * Passes each dialog dismissal on to the callback given at construction.
 */
package o;

import android.content.DialogInterface;

/**
 * Dismiss listener that notifies its callback.
 */
public final class DismissForwardingListener implements DialogInterface.OnDismissListener {
    private DismissCallback callback;

    public DismissForwardingListener(DismissCallback callback) {
        this.callback = callback;
    }

    public final void onDismiss(DialogInterface dialogInterface) {
        callback.onDismiss(dialogInterface);
    }
}

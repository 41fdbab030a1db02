package o;

import android.content.DialogInterface;

/**
 * Closes the signature screen once the "no server" message is dismissed.
 */
public final class SaveDismissListener implements DialogInterface.OnDismissListener {
    private final Motion1 activity;

    public SaveDismissListener(Motion1 activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        activity.finishWithResult();
    }
}

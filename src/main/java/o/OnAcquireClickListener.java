/*
 * Dialog click listener that, for any button, calls the static
 * AcquireHandler.onDialogButtonClicked. Neither the dialog nor the button index is passed on.
 */
package o;

import android.content.DialogInterface;

public final class OnAcquireClickListener implements android.content.DialogInterface.OnClickListener {
    private AcquireHandlerCallback owner;

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        AcquireHandler handler = this.owner.outer;
        AcquireHandler.onDialogButtonClicked();
    }

    public OnAcquireClickListener(AcquireHandlerCallback owner) {
        this.owner = owner;
    }
}

package o;

import android.content.DialogInterface;

/**
 * Ends the picture screen once the "no server" message is dismissed.
 */
public final class ServerMissingDialogCallback implements DialogInterface.OnDismissListener {
    private final PictureMessageControl control;

    public ServerMissingDialogCallback(PictureMessageControl control) {
        this.control = control;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        control.notifyEnd();
    }
}

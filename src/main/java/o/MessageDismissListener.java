package o;

import android.content.DialogInterface;

/**
 * Closes the OCR screen once the "no server" message is dismissed.
 */
public final class MessageDismissListener implements DialogInterface.OnDismissListener {
    private final OcrActivity activity;

    public MessageDismissListener(OcrActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        activity.closeActivity();
    }
}

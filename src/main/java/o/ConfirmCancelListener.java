package o;

import android.content.DialogInterface;

/**
 * Cancel on the confirmation dialog: every value becomes *CANCEL*, the cached values are dropped
 * and the capture ends.
 */
public final class ConfirmCancelListener implements DialogInterface.OnClickListener {
    private final CaptureInputActivity activity;

    public ConfirmCancelListener(CaptureInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        activity.recordResponse("variableconfirmation.cancel");
        activity.fillAllValues("*CANCEL*");
        activity.clearCachedInputValues(activity.getApplicationContext());
        activity.dismiss();
    }
}

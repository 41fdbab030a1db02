package o;

import android.content.DialogInterface;

/**
 * Retry on the invalid-value dialog: the value is asked for again.
 */
public final class ValidationRetryListener implements DialogInterface.OnClickListener {
    private final CaptureInputActivity activity;

    public ValidationRetryListener(CaptureInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        activity.startNextScan();
    }
}

/*
 * Handles a dialog button press by recording a retry response on the capture activity and clearing
 * its filled values and cached inputs. It then finishes the activity and starts it again with its
 * own intent.
 */
package o;

import android.content.DialogInterface;
import android.content.Intent;

public final class ConfirmRetryListener implements DialogInterface.OnClickListener {
    private CaptureInputActivity activity;

    public ConfirmRetryListener(CaptureInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CaptureInputActivity activity = this.activity;
        activity.recordResponse("variableconfirmation.retry");
        activity.fillAllValues((String) null);
        activity.clearCachedInputValues(activity.getApplicationContext());
        // Restart the screen with the intent it was opened with
        Intent intent = activity.getIntent();
        activity.finish();
        activity.startActivity(intent);
    }
}

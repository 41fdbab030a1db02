package o;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Retry button handler that clears the stored value, resets state and opens the same screen again.
 */
public final class ConfirmRetryListener implements DialogInterface.OnClickListener {
    private VariableConfirmationActivity activity;

    public ConfirmRetryListener(VariableConfirmationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        VariableConfirmationActivity activity = this.activity;
        activity.trackEvent("variableconfirmation.retry");
        // The value is cleared before state is reset and the screen restarts.
        activity.updateValue((String) null);
        activity.resetState(activity.getApplicationContext());
        // Restart the screen with the intent it was opened with
        Intent intent = activity.getIntent();
        activity.finish();
        activity.startActivity(intent);
    }
}

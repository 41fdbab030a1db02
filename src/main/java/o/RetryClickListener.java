/*
 * Handles the retry button of the CaptureInputActivity dialog: it records an
 * "<index>.invalid.retry" response, sets all input values to null, caches them with the original
 * intent's extras and relaunches the activity.
 */
package o;

import android.content.DialogInterface;
import android.content.Intent;

public final class RetryClickListener implements DialogInterface.OnClickListener
{
    private CaptureInputActivity activity;
    
    public RetryClickListener(final CaptureInputActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final CaptureInputActivity activity = this.activity;
        final StringBuilder sb = new StringBuilder();
        sb.append(activity.currentIndex);
        sb.append(".invalid.retry");
        activity.recordResponse(sb.toString());
        // Values are reset to null here, where the cancel path fills them with "*CANCEL*".
        activity.fillAllValues((String)null);
        activity.cacheInputValues(activity.getApplicationContext(), activity.originalIntent.getExtras());
        // restart the activity with its original intent
        final Intent intent = activity.getIntent();
        // The intent is read before finish so the same intent relaunches the activity.
        activity.finish();
        activity.startActivity(intent);
    }
}

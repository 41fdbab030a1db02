package o;

import android.content.DialogInterface;
import android.content.Intent;

public final class RetryClickListener implements DialogInterface.OnClickListener
{
    private InvalidStateActivity activity;
    
    public RetryClickListener(final InvalidStateActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final InvalidStateActivity activity = this.activity;
        final StringBuilder sb = new StringBuilder();
        sb.append(activity.eventPrefix);
        // The event name is the activity's prefix plus ".invalid.retry".
        sb.append(".invalid.retry");
        activity.logEvent(sb.toString());
        // Unlike cancel, the result is cleared to null instead of being marked. State is saved
        // before the restart.
        activity.storeResult((String)null);
        activity.saveState(activity.getApplicationContext());
        // restart the activity with its original intent
        final Intent intent = activity.getIntent();
        activity.finish();
        activity.startActivity(intent);
    }
}

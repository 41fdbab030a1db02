package o;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener
{
    private InvalidStateActivity activity;
    
    public CancelClickListener(final InvalidStateActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final InvalidStateActivity activity = this.activity;
        final StringBuilder sb = new StringBuilder();
        // The event name is the activity's prefix plus ".invalid.cancel".
        sb.append(activity.eventPrefix);
        sb.append(".invalid.cancel");
        activity.logEvent(sb.toString());
        // The cancel marker is stored and state saved before completing, so the saved state
        // records the cancellation.
        activity.storeResult("*CANCEL*");
        activity.saveState(activity.getApplicationContext());
        activity.complete();
    }
}

/*
 * Handles the cancel button of the input dialog shown by CaptureInputActivity. A click records a
 * response built from the activity's current slot index, sets every input value to the marker
 * "*CANCEL*", caches those values with the extras of the activity's original intent, and then
 * dismisses.
 */
package o;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener
{
    private CaptureInputActivity activity;
    
    public CancelClickListener(final CaptureInputActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final CaptureInputActivity activity = this.activity;
        final StringBuilder sb = new StringBuilder();
        // The response is the slot index plus ".invalid.cancel"; recordResponse puts the event name
        // in front, e.g. "EV.2.invalid.cancel".
        sb.append(activity.currentIndex);
        sb.append(".invalid.cancel");
        activity.recordResponse(sb.toString());
        activity.fillAllValues("*CANCEL*");
        // Values are filled before caching, so the cache call runs after every slot already holds
        // the cancel marker.
        activity.cacheInputValues(activity.getApplicationContext(), activity.originalIntent.getExtras());
        activity.dismiss();
    }
}

/*
 * Watches lifecycle notifications for a display activity. When the delivered Intent reports the
 * state "stop", it sends a deferred notice through InMessageService and finishes the activity.
 */
package o;

import android.content.Intent;

import java.util.Observable;
import java.util.Observer;

public final class LifecycleStopObserver implements Observer {
    private DisplayActivity activity;

    public LifecycleStopObserver(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void update(Observable observable, Object obj) {
        DisplayActivity activity = this.activity;
        // The cast sits outside the try, so obj must be an Intent or the ClassCastException
        // reaches the caller.
        Intent intent = (Intent) obj;
        try {
            String state = intent.getStringExtra("state");
            if (!HexStrings.isNullOrEmpty(state) && "stop".contentEquals(state)) {
                Logger.debug(DisplayActivity.TAG + "lifecycleMonitor moving to BKG, reset the showing state to deferred");
                // Once finishing is set, later stop notices return here before sending or
                // finishing again.
                if (activity.finishing) {
                    return;
                }
                InMessageService.sendDeferred(activity);
                activity.finishing = true;
                activity.finish();
            }
        } catch (Exception e) {
            Logger.debug(DisplayActivity.TAG + "lifecycleMonitor exception", e);
        }
    }
}

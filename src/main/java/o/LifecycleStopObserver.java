package o;

import android.content.Intent;

import java.util.Observable;
import java.util.Observer;

/**
 * Closes the message screen when a lifecycle intent reports the "stop" state.
 */
public final class LifecycleStopObserver implements Observer {
    private MessageDisplayActivity activity;

    public LifecycleStopObserver(MessageDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void update(Observable observable, Object obj) {
        MessageDisplayActivity activity = this.activity;
        // The cast is outside the try, so a non-Intent argument throws to the caller.
        Intent intent = (Intent) obj;
        try {
            String state = intent.getStringExtra("state");
            if (!StringUtil.isEmpty(state) && "stop".contentEquals(state)) {
                AppLog.log(MessageDisplayActivity.TAG + "lifecycleMonitor moving to BKG, reset the showing state to deferred");
                // This guard means repeated stop events defer and finish only once.
                if (activity.dismissed) {
                    return;
                }
                DisplayStateManager.deferShowing(activity);
                activity.dismissed = true;
                activity.finish();
            }
        } catch (Exception e) {
            AppLog.log(MessageDisplayActivity.TAG + "lifecycleMonitor exception", e);
        }
    }
}

/*
 * Watches lifecycle notifications for one MessageActivity. When an Intent's "state" extra equals
 * "stop", it releases the activity's display state, caches its launch extras, marks it deferred
 * and finishes it.
 */
package app;

import android.content.Intent;

import java.util.Observable;
import java.util.Observer;

public final class LifecycleStopObserver implements Observer {
    private MessageActivity activity;

    @Override
    public final void update(Observable observable, Object arg) {
        Intent intent = (Intent) arg;
        try {
            String stringExtra = intent.getStringExtra("state");
            if (!TextUtil.isEmpty(stringExtra) && "stop".contentEquals(stringExtra)) {
                LogUtil.debug(MessageActivity.TAG + "lifecycleMonitor moving to BKG, reset the showing state to deferred");
                // The deferred flag makes repeated stop notifications do nothing.
                if (!this.activity.deferred) {
                    DisplayState.release(this.activity);
                    this.activity.cacheInputValues(this.activity.getApplicationContext(), this.activity.launchIntent.getExtras());
                    this.activity.deferred = true;
                    this.activity.finish();
                }
            }
        } catch (Exception e) {
            LogUtil.error(MessageActivity.TAG + "lifecycleMonitor exception", e);
        }
    }

    public LifecycleStopObserver(MessageActivity activity) {
        this.activity = activity;
    }
}

/*
 * Watches lifecycle notifications for DisplayActivity, each arriving as an Intent in update. A
 * "stop" value in the "state" extra means the app moved to the background: the shown message is
 * sent back as deferred and the activity finishes. Exceptions inside the try block are only
 * logged.
 */
package o;

import android.content.Intent;

import java.util.Observable;
import java.util.Observer;

public final class LifecycleStateObserver implements Observer
{
    private DisplayActivity activity;
    
    public LifecycleStateObserver(final DisplayActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void update(final Observable observable, final Object data) {
        final DisplayActivity activity = this.activity;
        final Intent intent = (Intent)data;
        try {
            final String state = intent.getStringExtra("state");
            if (!HexStrings.isNullOrEmpty(state) && "stop".contentEquals(state)) {
                Logger.debug(new StringBuilder().append(DisplayActivity.TAG).append("lifecycleMonitor moving to BKG, reset the showing state to deferred").toString());
                // The finishing flag makes the deferral happen once; a later stop notification is
                // ignored.
                if (!activity.finishing) {
                    InMessageService.sendDeferred(activity);
                    activity.finishing = true;
                    activity.finish();
                    return;
                }
            }
        }
        catch (Exception e) {
            Logger.debug(new StringBuilder().append(DisplayActivity.TAG).append("lifecycleMonitor exception").toString(), e);
        }
    }
}

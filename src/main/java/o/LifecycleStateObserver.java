package o;

import android.content.Intent;

import java.util.Observable;
import java.util.Observer;

public final class LifecycleStateObserver implements Observer
{
    private DeferredDisplayActivity activity;
    
    public LifecycleStateObserver(final DeferredDisplayActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void update(final Observable observable, final Object data) {
        final DeferredDisplayActivity activity = this.activity;
        final Intent intent = (Intent)data;
        try {
            final String state = intent.getStringExtra("state");
            // Only the state "stop" acts. A missing or empty state, or any other value, is
            // ignored.
            if (!TextChecks.isEmpty(state) && "stop".contentEquals(state)) {
                AppLog.log(new StringBuilder().append(DeferredDisplayActivity.TAG).append("lifecycleMonitor moving to BKG, reset the showing state to deferred").toString());
                // When already deferred, nothing happens. Setting the flag before finishing keeps
                // repeated stops from resetting again.
                if (!activity.deferred) {
                    DisplayState.reset(activity);
                    activity.deferred = true;
                    activity.finish();
                    return;
                }
            }
        }
        catch (Exception e) {
            AppLog.log(new StringBuilder().append(DeferredDisplayActivity.TAG).append("lifecycleMonitor exception").toString(), e);
        }
    }
}

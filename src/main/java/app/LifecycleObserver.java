package app;

import android.content.Intent;

import java.util.Observable;
import java.util.Observer;

public final class LifecycleObserver implements Observer {
    private LifecycleHost host;

    public LifecycleObserver(LifecycleHost lifecycleHost) {
        this.host = lifecycleHost;
    }

    @Override // java.util.Observer
    public final void update(Observable observable, Object obj) {
        LifecycleHost lifecycleHost = this.host;
        // A non-Intent or null argument throws here and is caught below.
        Intent intent = (Intent) obj;
        // Errors are logged, not rethrown, so other observers are still notified.
        try {
            String stringExtra = intent.getStringExtra("state");
            // Only the "stop" state acts. A null, empty or other state is ignored.
            if (TextChecks.isEmpty(stringExtra) || !"stop".contentEquals(stringExtra)) {
                return;
            }
            DebugLog.log(LifecycleHost.TAG + "lifecycleMonitor moving to BKG, reset the showing state to deferred");
            // The reset runs once per host. The flag is set only after a successful reset, so a
            // failed reset is retried on the next stop.
            if (lifecycleHost.showingReset) {
                return;
            }
            ShowingState.reset(lifecycleHost);
            lifecycleHost.showingReset = true;
            lifecycleHost.finish();
        } catch (Exception e) {
            DebugLog.logError(LifecycleHost.TAG + "lifecycleMonitor exception", e);
        }
    }
}

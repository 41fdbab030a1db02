/*
 * Watches lifecycle notices for a DisplayActivity. When an Intent's "state" extra is "stop", it
 * resets the activity's showing state to deferred and finishes it, at most once. The finishing
 * flag on the host records that this has happened, and any exception inside the try block is
 * logged rather than thrown.
 */
package app;

import android.content.Intent;

import java.util.Observable;
import java.util.Observer;

public final class LifecycleObserver implements Observer {
    private o.DisplayActivity host;

    public LifecycleObserver(o.DisplayActivity lifecycleHost) {
        this.host = lifecycleHost;
    }

    @Override // java.util.Observer
    public final void update(Observable observable, Object obj) {
        o.DisplayActivity lifecycleHost = this.host;
        Intent intent = (Intent) obj;
        try {
            String stringExtra = intent.getStringExtra("state");
            // Returns when the extra is missing, empty or any value other than exactly "stop".
            if (o.HexStrings.isNullOrEmpty(stringExtra) || !"stop".contentEquals(stringExtra)) {
                return;
            }
            o.Logger.debug(o.DisplayActivity.TAG + "lifecycleMonitor moving to BKG, reset the showing state to deferred");
            if (lifecycleHost.finishing) {
                return;
            }
            o.InMessageService.sendDeferred(lifecycleHost);
            // Set right after sending, so a later stop notice returns at the check above instead
            // of sending and finishing again.
            lifecycleHost.finishing = true;
            lifecycleHost.finish();
        } catch (Exception e) {
            o.Logger.error(o.DisplayActivity.TAG + "lifecycleMonitor exception", e);
        }
    }
}

/*
 * Tracks whether the app has any started or resumed activities by counting lifecycle callbacks on
 * a shared Handler. When the resumed count falls to zero, a stop check is posted 700 ms later, and
 * a resume inside that window cancels it. The stop check sets pendingSession, then dispatch sets
 * notified once no activity is started. The next first start needs notified true and clears it
 * again.
 */
package o;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private Handler handler;
    private boolean notified = true;
    public final Set<Listener> listeners = new CopyOnWriteArraySet();
    boolean pendingSession = true;
    int resumedCount = 0;
    /**
     * Rechecks resumedCount when it runs, since a resume may have happened after it was posted.
     */
    private Runnable stopRunnable = new Runnable() {
        public final void run() {
            if (ActivityTracker.this.resumedCount == 0) {
                ActivityTracker.this.pendingSession = true;
            }
            ActivityTracker.this.dispatch();
        }
    };
    private int startedCount = 0;

    public interface Listener {
    }

    public ActivityTracker(Handler handler) {
        this.handler = handler;
    }

    final void dispatch() {
        // Acts only when no activity is started and a stop check (or the initial state) has set
        // pendingSession.
        if (this.startedCount != 0 || !this.pendingSession) {
            return;
        }
        for (Listener listener : this.listeners) {
        }
        this.notified = true;
    }

    public final void onActivityStarted(Activity activity) {
        boolean firstStart = true;
        int i = this.startedCount;
        this.startedCount = i + 1;
        if (i != 0) {
            firstStart = false;
        }
        // Passes only on the 0 to 1 change of startedCount while notified is true, so a second
        // start before a stop does nothing.
        if (!firstStart || !this.notified) {
            return;
        }
        for (Listener listener : this.listeners) {
        }
        this.notified = false;
    }

    public final void onActivityResumed(Activity activity) {
        boolean firstResume = true;
        int i = this.resumedCount;
        this.resumedCount = i + 1;
        if (i != 0) {
            firstResume = false;
        }
        if (!firstResume) {
            return;
        }
        // Example: pause posts the check, and a resume 300 ms later finds pendingSession false and
        // removes it, so no stop is seen.
        if (this.pendingSession) {
            this.pendingSession = false;
        } else {
            this.handler.removeCallbacks(this.stopRunnable);
        }
    }

    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    public final void onActivityPaused(Activity activity) {
        if (this.startedCount == 0) {
            this.notified = false;
        }
        if (this.resumedCount == 0) {
            this.pendingSession = false;
        }
        // Clamped at zero so extra pause callbacks cannot make the count negative.
        this.resumedCount = Math.max(this.resumedCount - 1, 0);
        if (this.resumedCount != 0) {
            return;
        }
        this.handler.postDelayed(this.stopRunnable, 700);
    }

    public final void onActivityStopped(Activity activity) {
        this.startedCount = Math.max(this.startedCount - 1, 0);
        dispatch();
    }

    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    public final void onActivityDestroyed(Activity activity) {
    }
}

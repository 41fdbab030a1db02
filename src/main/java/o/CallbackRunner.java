/*
 * Runnable that brings a lifecycle callback up to the step its host has reached. run reads the
 * host's numeric state through static accessors and calls the matching callback methods in
 * ascending order.
 */
package o;

import com.google.android.gms.common.api.internal.LifecycleCallback;

// Replays on the callback every lifecycle step the host has already reached.
final class CallbackRunner implements Runnable {
    final String key;
    final LifecycleHost owner;
    final LifecycleCallback callback;

    @Override
    public final void run() {
        if (LifecycleHost.getState(owner) > 0) {
            // Any state above 0 passes the bundle saved under key, or null when the host has no
            // saved state.
            callback.cL_(LifecycleHost.getSavedState(owner) != null ? LifecycleHost.getSavedState(owner).getBundle(key) : null);
        }
        // The checks are independent, so a state of 5 makes all five calls, in order.
        if (LifecycleHost.getState(owner) >= 2) {
            callback.asInterface();
        }
        if (LifecycleHost.getState(owner) >= 3) {
            callback.read();
        }
        if (LifecycleHost.getState(owner) >= 4) {
            callback.onTransact();
        }
        if (LifecycleHost.getState(owner) >= 5) {
            callback.RemoteActionCompatParcelizer();
        }
    }

    CallbackRunner(LifecycleHost owner, LifecycleCallback callback, String key) {
        this.owner = owner;
        this.callback = callback;
        this.key = key;
    }
}

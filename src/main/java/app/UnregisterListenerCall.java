/*
 * Listener call that unregisters the listener pair stored under one key in a ClientHolder. Feature
 * requirements and auto-resolve are read from the registration half of that pair. Executing
 * removes the pair, invokes its unregister half with the holder's client, and completes the signal
 * with false when nothing was registered.
 */
package app;

import com.google.android.gms.common.Feature;

public final class UnregisterListenerCall extends ListenerCall {
    public final ListenerBox.Key key;

    public UnregisterListenerCall(ListenerBox.Key key, CompletionSignal signal) {
        super(4, signal);
        this.key = key;
    }

    @Override // app.ListenerCall
    public final Feature[] getRequiredFeatures(ClientHolder holder) {
        // Returns null when no pair is registered under the key, so an absent listener reports no
        // required features.
        ListenerPair pair = holder.getListeners().get(this.key);
        if (pair == null) {
            return null;
        }
        return pair.register.getFeatures();
    }

    @Override // app.ListenerCall
    public final boolean shouldAutoResolve(ClientHolder holder) {
        // Auto-resolves only when a pair exists and its registration half says it should.
        ListenerPair pair = holder.getListeners().get(this.key);
        if (pair == null || !pair.register.shouldAutoResolve()) {
            return false;
        }
        return true;
    }

    @Override // app.ListenerCall
    public final void execute(ClientHolder holder) {
        // The pair is removed before unregistering, so a second execute for the same key finds
        // nothing and completes with false.
        ListenerPair pair = holder.getListeners().remove(this.key);
        if (pair == null) {
            this.completion.trySet(false);
            return;
        }
        // The unregister call receives the completion signal and is responsible for setting it;
        // the registration half is cleared afterwards.
        pair.unregister.call(holder.getClient(), this.completion);
        pair.register.clear();
    }

    @Override // app.ListenerCall
    public final void track(ResultTracker tracker, boolean z) {
    }
}

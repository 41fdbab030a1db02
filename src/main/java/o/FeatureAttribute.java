/*
 * Runs a registration step as a task operation: it can run only once the holder's registration is
 * ready, and its required features come from that registration. When run, it registers with the
 * context's client and completion source. It then stores the holder in the context's listener map
 * under the registration's listener key.
 */
package o;

import com.google.android.gms.common.Feature;

public final class FeatureAttribute extends TaskOperation {
    public final RegistrationHolder holder;

    public FeatureAttribute(RegistrationHolder holder, CompletionSource completion) {
        super(3, completion);
        this.holder = holder;
    }

    @Override
    public final boolean canRun(ApiContext context) {
        return this.holder.registration.isReady();
    }

    @Override
    public final Feature[] getRequiredFeatures(ApiContext context) {
        return this.holder.registration.getFeatures();
    }

    @Override
    public final void run(ApiContext context) {
        this.holder.registration.register(context.getClient(), this.completion);
        ListenerRef.Key key = this.holder.registration.getListenerKey();
        // A null listener key still leaves the registration in place; only the map entry is
        // skipped.
        if (key != null) {
            context.getListeners().put(key, this.holder);
        }
    }

    @Override
    public final void track(ResultTracker tracker, boolean done) {
    }
}

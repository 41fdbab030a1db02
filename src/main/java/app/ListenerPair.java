package app;

import com.google.android.gms.common.Feature;

/**
 * The register and unregister halves of one listener registration.
 */
public final class ListenerPair {
    public final Register register;
    public final Unregister unregister;

    public ListenerPair(Register register, Unregister unregister) {
        this.register = register;
        this.unregister = unregister;
    }

    public abstract static class Register {
        public abstract Feature[] getFeatures();

        public abstract boolean shouldAutoResolve();

        public abstract void clear();
    }

    public abstract static class Unregister {
        public abstract void call(Object client, CompletionSignal completion);
    }
}

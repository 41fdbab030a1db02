package app;

import com.google.android.gms.common.Feature;

/**
 * A call on a connected client that completes its signal when done; kind tells the calls apart.
 */
public abstract class ListenerCall {
    public final int kind;
    protected final CompletionSignal completion;

    protected ListenerCall(int kind, CompletionSignal completion) {
        this.kind = kind;
        this.completion = completion;
    }

    public abstract Feature[] getRequiredFeatures(ClientHolder holder);

    public abstract boolean shouldAutoResolve(ClientHolder holder);

    public abstract void execute(ClientHolder holder);

    public abstract void track(ResultTracker tracker, boolean z);
}

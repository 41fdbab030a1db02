package o;

/** A pooled task: isInPool runs it and then clears its running flag. */
public abstract class acquire {
    public volatile boolean running;

    public abstract void RemoteActionCompatParcelizer();

    public final void asInterface(boolean running) {
        this.running = running;
    }
}

package o;

/** A pooled task: PooledTaskRunnable runs it and then clears its running flag. */
public abstract class RunningFlagTask {
    public volatile boolean running;

    public abstract void RemoteActionCompatParcelizer();

    public final void asInterface(boolean running) {
        this.running = running;
    }
}

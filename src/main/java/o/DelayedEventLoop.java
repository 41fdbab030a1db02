package o;

/** An event loop that also runs tasks at a later time. */
public abstract class DelayedEventLoop extends EventLoop {
    /** A task due at nanoTime (System.nanoTime() scale). */
    public abstract static class DelayedTask implements Runnable {
        public long nanoTime;
    }
}

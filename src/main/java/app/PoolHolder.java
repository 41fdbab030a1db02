package app;

import java.util.concurrent.TimeUnit;

/**
 * Nothing is shared here; callers reach the pool through the public delegate.
 */
public final class PoolHolder {
    public final PoolDelegate delegate;

    private PoolHolder(TimeUnit timeUnit) {
        this(new PoolDelegate(TaskScheduler.INSTANCE, 5, 5L, timeUnit));
    }

    private PoolHolder(PoolDelegate delegate) {
        NullChecks.checkParameter(delegate, "");
        this.delegate = delegate;
    }

    /**
     * The default holder builds the delegate on the shared scheduler with 5, 5 and minutes.
     */
    public PoolHolder() {
        this(TimeUnit.MINUTES);
    }
}

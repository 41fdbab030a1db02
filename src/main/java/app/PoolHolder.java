/*
 * Wraps an OkHttp RealConnectionPool. The public constructor builds one on the shared TaskRunner,
 * keeping up to 5 idle connections alive for 5 minutes.
 */
package app;

import java.util.concurrent.TimeUnit;
import o.Checks;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;

public final class PoolHolder {
    public final RealConnectionPool delegate;

    private PoolHolder(TimeUnit timeUnit) {
        this(new RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, timeUnit));
    }

    /**
     * Every constructor path ends here, and a null pool is rejected before it is stored.
     */
    private PoolHolder(RealConnectionPool delegate) {
        Checks.notNullParam(delegate, "");
        this.delegate = delegate;
    }

    public PoolHolder() {
        this(TimeUnit.MINUTES);
    }
}

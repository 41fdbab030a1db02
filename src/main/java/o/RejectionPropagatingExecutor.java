package o;

import java.util.concurrent.Executor;

public final class RejectionPropagatingExecutor implements Executor {
    private Executor delegate;
    private RejectionPolicy rejectionPolicy;
    private PrimaryHandler primaryHandler;
    private FallbackHandler fallbackHandler;

    @Override
    public final void execute(Runnable runnable) {
        Executor executor = delegate;
        RejectionPolicy rejectionPolicy = this.rejectionPolicy;
        PrimaryHandler primaryHandler = this.primaryHandler;
        FallbackHandler fallbackHandler = this.fallbackHandler;
        // Only RuntimeExceptions are handled. Either the cancel target or the failure target is
        // notified, never both, and the exception is always rethrown.
        try {
            executor.execute(runnable);
        } catch (RuntimeException runtimeException) {
            if (rejectionPolicy.isCancellationRequested()) {
                primaryHandler.cancelTarget.cancel();
            } else {
                fallbackHandler.failureTarget.fail(runtimeException);
            }
            throw runtimeException;
        }
    }

    public RejectionPropagatingExecutor(Executor executor, RejectionPolicy rejectionPolicy,
                            PrimaryHandler primaryHandler, FallbackHandler fallbackHandler) {
        this.delegate = executor;
        this.rejectionPolicy = rejectionPolicy;
        this.primaryHandler = primaryHandler;
        this.fallbackHandler = fallbackHandler;
    }
}

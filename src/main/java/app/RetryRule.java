package app;

/**
 * Decides whether a failed operation is tried again.
 */
public abstract class RetryRule {
    protected RetryRule(RetryContext context) {
    }

    public abstract boolean isRetryable(Throwable throwable);
}

/*
 * Retry rule that rejects every throwable, so no failure is ever retried.
 */
package app;

public final class NeverRetryRule extends RetryRule {
    @Override
    public final boolean isRetryable(Throwable throwable) {
        return false;
    }

    public NeverRetryRule(RetryContext context) {
        super(null);
    }
}

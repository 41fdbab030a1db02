/*
 * Finds a connection by trying plans from the source one after another. The search stops when a
 * plan succeeds, when the source is canceled, or when retrying is no longer allowed. A plan that
 * is not ready is connected first. If that step gives neither a follow-up plan nor an error,
 * finishConnect completes it. A follow-up plan is pushed onto the source's pending plans and the
 * loop goes on. The first IOException is kept, later ones are attached to it as suppressed, and it
 * is thrown once retry stops.
 */
package app;

import java.io.IOException;
import o.Checks;

public final class SequentialPlanFinder implements PlanFinder {
    private final PlanSource source;
    public SequentialPlanFinder(PlanSource source) {
        Checks.checkParameter(source, "");
        this.source = source;
    }

    @Override
    public final PlanSource planSource() {
        return this.source;
    }

    @Override
    public final okhttp3.internal.connection.RealConnection find() {
        try {
            IOException firstException = null;
            while (!this.source.isCanceled()) {
                try {
                    PlanSource.Plan plan = this.source.nextPlan();
                    if (!plan.isReady()) {
                        PlanSource.ConnectResult result = plan.connect();
                        // A connect result with no next plan and no throwable means the first step
                        // succeeded, so the connection is finished in a second step.
                        if (result.nextPlan == null && result.throwable == null) {
                            result = plan.finishConnect();
                        }
                        PlanSource.Plan nextPlan = result.nextPlan;
                        Throwable throwable = result.throwable;
                        if (throwable != null) {
                            throw throwable;
                        }
                        if (nextPlan != null) {
                            // No connection is returned for this plan; the loop fetches the next
                            // plan instead.
                            this.source.pendingPlans().push(nextPlan);
                            continue;
                        }
                    }
                    return plan.handleSuccess();
                } catch (IOException e) {
                    if (firstException == null) {
                        firstException = e;
                    } else {
                        Checks.checkParameter(firstException, "");
                        Checks.checkParameter(e, "");
                        // Throwable forbids suppressing an exception into itself, so the same
                        // object is never added as suppressed.
                        if (!(firstException == e)) {
                            kotlin.ExceptionsKt.addSuppressed(firstException, e);
                        }
                    }
                    // canRetry is called with null. If it returns false, the search ends by
                    // throwing the first failure, carrying any later ones as suppressed.
                    if (!this.source.canRetry(null)) {
                        throw firstException;
                    }
                }
            }
            // This is reached only when the source reports cancellation before any plan succeeds.
            throw new IOException("Canceled");
        } catch (Throwable t) {
            // Every throwable, including the IOExceptions above, is rethrown unchanged, so find
            // does not have to declare IOException.
            throw rethrowUnchecked(t);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package app;

import java.util.Deque;
import okhttp3.internal.connection.RealConnection;

/**
 * Gives a PlanFinder its connection plans, in order, and says whether it may go on after a failure.
 */
public interface PlanSource {
    boolean isCanceled();

    Plan nextPlan();

    /** Follow-up plans, tried before new ones. */
    Deque<Plan> pendingPlans();

    boolean canRetry(RealConnection failedConnection);

    /** One way to connect; a ready plan needs no connecting. */
    interface Plan {
        boolean isReady();

        ConnectResult connect();

        ConnectResult finishConnect();

        RealConnection handleSuccess();
    }

    /** The end of a connect step: a follow-up plan to queue, a failure, or neither. */
    final class ConnectResult {
        public final Plan nextPlan;
        public final Throwable throwable;

        public ConnectResult(Plan nextPlan, Throwable throwable) {
            this.nextPlan = nextPlan;
            this.throwable = throwable;
        }
    }
}

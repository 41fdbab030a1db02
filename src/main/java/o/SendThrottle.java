package o;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Decides per queue whether the processor may send now: nothing queued, a failure too recent to
 * retry, or OK. The last decision per queue is kept for the status screen and resendPending.
 */
public final class SendThrottle {
    public enum Status { OK, too_soon, empty }

    // a failed send is retried after this long
    private static final long RETRY_DELAY_MS = 60000L;
    private static final Map<String, Status> statuses = new HashMap<>();

    public static Status checkStatus(Context context, String queueId) {
        if (QueueStore.of(queueId).size() == 0) {
            return Status.empty;
        }
        long lastFailure = QueueRegistry.getInstance().queues.get(queueId).status.lastFailureTime;
        return lastFailure != 0 && System.currentTimeMillis() - lastFailure < RETRY_DELAY_MS ? Status.too_soon : Status.OK;
    }

    public static synchronized void record(Context context, String queueId, Status status) {
        statuses.put(queueId, status);
    }

    public static synchronized void setStatus(Context context, String queueId, Status status) {
        statuses.put(queueId, status);
    }

    public static synchronized Status getStatus(Context context, String queueId) {
        Status status = statuses.get(queueId);
        return status == null ? Status.empty : status;
    }

    /**
     * Forgets every failure time, so each queue may send at once.
     */
    public static void reset() {
        for (ServerConfig queue : QueueRegistry.getInstance().queues.values()) {
            synchronized (queue.status) {
                queue.status.lastFailureTime = 0L;
            }
        }
    }
}

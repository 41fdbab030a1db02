/*
 * Acts on the outcome of one send attempt for a delivery key and always returns null. A transient
 * error records the keys as failed and schedules a retry with the attempt count raised by one.
 */
package o;

final class RetryTask implements FailureHandler.Task {
    @Override
    public final Object execute() {
        DeliveryWorker deps = this.deps;
        SendResult result = this.result;
        Iterable keys = this.keys;
        DeliveryKey key = this.key;
        int attempt = this.attempt;
        if (result.getStatus() == SendResult.Status.TRANSIENT_ERROR) {
            deps.store.recordFailure(keys);
            deps.scheduler.scheduleRetry(key, attempt + 1);
        } else {
            // Any other status counts as success; an OK result also pushes the key's next request
            // time to now plus the result's wait.
            deps.store.recordSuccess(keys);
            if (result.getStatus() == SendResult.Status.OK) {
                deps.store.setNextRequestTime(key, deps.clock.now() + result.getWaitMillis());
            }
            // Work still pending for the key gets scheduled again right away.
            if (deps.store.hasPending(key)) {
                deps.scheduler.schedule(key, 1, true);
            }
        }
        return null;
    }

    RetryTask(DeliveryWorker deps, SendResult result, Iterable keys, DeliveryKey key, int attempt) {
        this.deps = deps;
        this.result = result;
        this.keys = keys;
        this.key = key;
        this.attempt = attempt;
    }

    private final DeliveryWorker deps;
    private final SendResult result;
    private final Iterable keys;
    private final DeliveryKey key;
    private final int attempt;
}

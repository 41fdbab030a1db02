package support;

public interface TaskCompletionListener<TResult> {
    /**
     * Receives the result of a task that succeeded.
     */
    void onSuccess(TResult result);
}

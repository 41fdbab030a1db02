package support;

public interface CompleteListener<TResult> {
    /**
     * Receives the finished task itself, so the outcome must be read from it.
     */
    void onComplete(TaskResult<TResult> task);
}

package support;

public final class TaskFactory {
    /**
     * Both factories return a task that is already finished when it is handed out.
     */
    public static <TResult> TaskResult<TResult> forException(Exception exc) {
        TaskImpl<TResult> taskImpl = new TaskImpl<>();
        taskImpl.setException(exc);
        return taskImpl;
    }

    public static <TResult> TaskResult<TResult> forResult(TResult tresult) {
        TaskImpl<TResult> taskImpl = new TaskImpl<>();
        taskImpl.setResult(tresult);
        return taskImpl;
    }
}

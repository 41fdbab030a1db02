/*
 * Builds Tasks that are already complete by using a fresh TaskCompletionSource for each call.
 * forException yields a failed task holding the exception, and forResult yields a successful task
 * holding the given value.
 */
package support;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskFactory {
    public static <TResult> Task<TResult> forException(Exception exc) {
        TaskCompletionSource<TResult> taskImpl = new TaskCompletionSource<>();
        taskImpl.setException(exc);
        return taskImpl.getTask();
    }

    public static <TResult> Task<TResult> forResult(TResult tresult) {
        TaskCompletionSource<TResult> taskImpl = new TaskCompletionSource<>();
        taskImpl.setResult(tresult);
        return taskImpl.getTask();
    }
}

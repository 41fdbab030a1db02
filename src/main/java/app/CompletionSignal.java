package app;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Completes a task with the first result set; later ones are ignored.
 */
public final class CompletionSignal {
    public final TaskCompletionSource<Object> source = new TaskCompletionSource<>();

    public final boolean trySet(Object result) {
        return this.source.trySetResult(result);
    }
}

/*
 * Forwards successful tasks to a TaskCompletionListener. onComplete skips unsuccessful tasks and
 * returns early if no listener is set, a check made under the lock. Otherwise it posts a
 * CompoundTaskNotifier to the executor.
 */
package support;

import java.util.concurrent.Executor;

final class SuccessListenerHelper implements TaskListener {
    private final Executor executor;
    private final Object lock = new Object();
    private TaskCompletionListener listener;

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        if (task.isSuccessful()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            // The lock covers only the null check. The executor call runs after release, so a slow
            // executor never blocks other users of the lock.
            this.executor.execute(new CompoundTaskNotifier(this, task));
        }
    }

    /**
     * These package-level static accessors let other classes synchronize on the same lock and read
     * the same listener.
     */
    static Object getLock(SuccessListenerHelper successListenerHelper) {
        return successListenerHelper.lock;
    }

    static TaskCompletionListener getListener(SuccessListenerHelper successListenerHelper) {
        return successListenerHelper.listener;
    }

    public SuccessListenerHelper(Executor executor, TaskCompletionListener taskCompletionListener) {
        this.executor = executor;
        this.listener = taskCompletionListener;
    }
}

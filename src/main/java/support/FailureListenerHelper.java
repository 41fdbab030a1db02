/*
 * Forwards failed tasks to a FailureListener. onComplete ignores successful and canceled tasks,
 * and it checks under the lock that a listener is set. Only then does it post a FailureNotifier to
 * the executor.
 */
package support;

import java.util.concurrent.Executor;

final class FailureListenerHelper implements TaskListener {
    private final Executor executor;
    private final Object lock = new Object();
    private FailureListener listener;

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        // A canceled task is also unsuccessful, so it needs its own exclusion to keep
        // cancellations from reaching the failure listener.
        if (!task.isSuccessful() && !task.isCanceled()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            // The lock guards only the null check. The executor call runs after the lock is
            // released, so a slow executor never holds it.
            this.executor.execute(new FailureNotifier(this, task));
        }
    }

    static Object getLock(FailureListenerHelper failureListenerHelper) {
        return failureListenerHelper.lock;
    }

    static FailureListener getListener(FailureListenerHelper failureListenerHelper) {
        return failureListenerHelper.listener;
    }

    public FailureListenerHelper(Executor executor, FailureListener failureListener) {
        this.executor = executor;
        this.listener = failureListener;
    }
}

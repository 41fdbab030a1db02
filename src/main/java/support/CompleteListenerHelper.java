package support;

import com.google.android.gms.tasks.Task;
import java.util.concurrent.Executor;

final class CompleteListenerHelper implements TaskListener {
    private final Executor executor;
    private final Object lock = new Object();
    private CompleteListener listener;

    @Override
    public final void onComplete(Task task) {
        // Every outcome is passed on; with no listener, nothing is queued on the executor.
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new CompleteNotifier(this, task));
    }

    static Object getLock(CompleteListenerHelper completeListenerHelper) {
        return completeListenerHelper.lock;
    }

    static CompleteListener getListener(CompleteListenerHelper completeListenerHelper) {
        return completeListenerHelper.listener;
    }

    public CompleteListenerHelper(Executor executor, CompleteListener completeListener) {
        this.executor = executor;
        this.listener = completeListener;
    }
}

package support;

import com.google.android.gms.tasks.Task;

final class FailureNotifier implements Runnable {
    final FailureListenerHelper helper;
    final Task task;

    @Override
    public final void run() {
        // The listener may have been cleared after this was queued.
        synchronized (FailureListenerHelper.getLock(this.helper)) {
            if (FailureListenerHelper.getListener(this.helper) != null) {
                FailureListenerHelper.getListener(this.helper).onFailure(this.task.getException());
            }
        }
    }

    FailureNotifier(FailureListenerHelper failureListenerHelper, Task task) {
        this.helper = failureListenerHelper;
        this.task = task;
    }
}

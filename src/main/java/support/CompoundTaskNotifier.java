package support;

import com.google.android.gms.tasks.Task;

final class CompoundTaskNotifier implements Runnable {
    final SuccessListenerHelper helper;
    final Task task;

    @Override
    public final void run() {
        // The listener may have been cleared after this was queued.
        synchronized (SuccessListenerHelper.getLock(this.helper)) {
            if (SuccessListenerHelper.getListener(this.helper) != null) {
                SuccessListenerHelper.getListener(this.helper).onSuccess(this.task.getResult());
            }
        }
    }

    CompoundTaskNotifier(SuccessListenerHelper successListenerHelper, Task task) {
        this.helper = successListenerHelper;
        this.task = task;
    }
}

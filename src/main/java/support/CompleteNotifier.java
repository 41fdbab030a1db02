/*
 * Runnable that delivers a task to the listener held by a CompleteListenerHelper.
 */
package support;

final class CompleteNotifier implements Runnable {
    final CompleteListenerHelper helper;
    final com.google.android.gms.tasks.Task task;

    @Override
    public final void run() {
        // Holding the helper's lock across the null check and the call means both see the same
        // listener. When that listener is null, nothing is delivered.
        synchronized (CompleteListenerHelper.getLock(this.helper)) {
            if (CompleteListenerHelper.getListener(this.helper) != null) {
                CompleteListenerHelper.getListener(this.helper).onComplete(this.task);
            }
        }
    }

    CompleteNotifier(CompleteListenerHelper completeListenerHelper, com.google.android.gms.tasks.Task task) {
        this.helper = completeListenerHelper;
        this.task = task;
    }
}

package o;

/**
 * Reports a task error: to the callback when one is set, otherwise by recording it and stopping
 * the task.
 */
public final class TaskFailureRunnable implements Runnable {
    private Exception error;
    private Task task;

    @Override
    public final void run() {
        final Task task = this.task;
        final Exception exc = this.error;
        final Callback callback = task.callback;
        // With a callback, the callback alone handles the error; nothing is recorded or stopped
        // here.
        if (callback != null) {
            callback.onError(task, exc);
            return;
        }
        task.errors.add(new Task.Failure(Task.ErrorType.IoError, null, exc));
        task.stopForeground(true);
        task.running = false;
        task.stopForeground(true);
        Session session = task.session;
        // The session is released and the reference cleared, so later code sees no session.
        if (session != null) {
            session.release();
            task.session = null;
        }
    }

    public TaskFailureRunnable(final Task task, final Exception exc) {
        this.task = task;
        this.error = exc;
    }
}

/*
 * Reports a serial I/O error for a service. If a listener is attached it gets the error directly;
 * otherwise the error is queued and the service leaves the foreground, is marked disconnected, and
 * drops its socket.
 */
package o;

public final class TaskFailureRunnable implements Runnable {
    private Exception error;
    private SerialService task;

    @Override
    public final void run() {
        final SerialService task = this.task;
        final Exception exc = this.error;
        final SerialListener callback = task.listener;
        // With a listener attached, nothing is queued and the connection state is left unchanged.
        if (callback != null) {
            callback.onSerialIoError(task, exc);
            return;
        }
        // The queue item has no data, only the error, for whoever later reads the queue.
        task.queue1.add(new SerialService.QueueItem(SerialService.QueueType.IoError, null, exc));
        task.stopForeground(true);
        task.connected = false;
        task.stopForeground(true);
        SerialSocket session = task.socket;
        // The socket field is cleared only after disconnect returns.
        if (session != null) {
            session.disconnect();
            task.socket = null;
        }
    }

    public TaskFailureRunnable(final SerialService task, final Exception exc) {
        this.task = task;
        this.error = exc;
    }
}

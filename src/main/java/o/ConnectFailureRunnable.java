/*
 * Reports a failed serial connection to the service. If a listener is set, run passes the stored
 * exception to it. Otherwise run queues a ConnectError item holding that exception and shuts the
 * connection down: it leaves the foreground, clears the connected flag, then disconnects the
 * socket and drops it.
 */
package o;

public final class ConnectFailureRunnable implements Runnable {
    private Exception exception;
    private SerialService service;

    @Override
    public final void run() {
        SerialService connectionService = this.service;
        Exception exception = this.exception;
        SerialListener callback = connectionService.listener;
        if (callback != null) {
            callback.onSerialConnectError(connectionService, exception);
            return;
        }
        connectionService.queue1.add(new SerialService.QueueItem(SerialService.QueueType.ConnectError, null, exception));
        connectionService.stopForeground(true);
        connectionService.connected = false;
        connectionService.stopForeground(true);
        SerialSocket handle = connectionService.socket;
        // The null check lets run work for a service whose socket was never created or was already
        // cleared.
        if (handle != null) {
            handle.disconnect();
            connectionService.socket = null;
        }
    }

    public ConnectFailureRunnable(SerialService connectionService, Exception exception) {
        this.service = connectionService;
        this.exception = exception;
    }
}

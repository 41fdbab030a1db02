package o;

public final class ConnectFailureRunnable implements Runnable {
    private Exception exception;
    private ConnectionService service;

    @Override
    public final void run() {
        ConnectionService connectionService = this.service;
        Exception exception = this.exception;
        ConnectionCallback callback = connectionService.callback;
        // A registered callback takes over the failure entirely, so no event is recorded and the
        // handle stays open.
        if (callback != null) {
            callback.onError(connectionService, exception);
            return;
        }
        connectionService.events.add(new ConnectionService.Event(ConnectionService.State.ConnectError, null, exception));
        connectionService.stopForeground(true);
        connectionService.connected = false;
        connectionService.stopForeground(true);
        ConnectionHandle handle = connectionService.handle;
        // Cleared after closing so the same handle is not closed again.
        if (handle != null) {
            handle.close();
            connectionService.handle = null;
        }
    }

    public ConnectFailureRunnable(ConnectionService connectionService, Exception exception) {
        this.service = connectionService;
        this.exception = exception;
    }
}

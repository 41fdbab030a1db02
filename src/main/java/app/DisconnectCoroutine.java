package app;

/**
 * Closes a device connection, storing whether a reconnection is preferred.
 */
public final class DisconnectCoroutine implements Runnable {
    private final BelrivioConnection connection;
    private final DisconnectReason.Reason reason;
    private final boolean prefersReconnect;

    public DisconnectCoroutine(BelrivioConnection connection, DisconnectReason.Reason reason, boolean prefersReconnect, Object continuation) {
        this.connection = connection;
        this.reason = reason;
        this.prefersReconnect = prefersReconnect;
    }

    @Override
    public void run() {
        connection.disconnect(reason, prefersReconnect);
    }
}

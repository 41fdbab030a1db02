package o;

/**
 * Told by a PeripheralConnection about its link to the primary: status is CONNECTED, CONNECTING or
 * DISCONNECTED.
 */
public interface PeripheralConnectionListener {
    void onCommsStatusChanged(String status, String message);

    void onMessageReceived(String message);

    void onClientConnectFailed(String errorMessage);

    void onStatusMessage(String status);
}

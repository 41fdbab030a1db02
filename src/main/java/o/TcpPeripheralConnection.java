package o;

import android.content.Context;

import org.json.JSONObject;

/**
 * The TCP link to a primary named by a connectTo pairing barcode
 * ({"_fn":"connectTo","payload":{"serverIP":..,"port":..}}), over the shared ConnectionManager.
 */
public final class TcpPeripheralConnection extends PeripheralConnection implements ConnectionManager.ConnectionListener {
    private final ConnectionManager manager = ConnectionManager.instance != null ? ConnectionManager.instance : new ConnectionManager();

    TcpPeripheralConnection(String pairingBarcode) {
        super(pairingBarcode);
    }

    @Override
    public void connect(Context context) {
        try {
            JSONObject payload = new JSONObject(pairingBarcode).getJSONObject("payload");
            manager.listener = this;
            manager.connect(payload.getString("serverIP"), Integer.parseInt(payload.getString("port")));
        } catch (Exception e) {
            if (listener != null) listener.onClientConnectFailed("Invalid Pairing Barcode");
        }
    }

    @Override
    public boolean isConnected() {
        return manager.isConnected();
    }

    @Override
    public boolean isConnecting() {
        return manager.lastState == ConnectionManager.ConnectionState.linking;
    }

    @Override
    public void sendScan(String data, String sym, String slsym) {
        String message = scanMessage(data, sym, slsym);
        if (message != null)
            manager.send(message);
    }

    @Override
    public void disconnect() {
        manager.disconnect(ConnectionManager.ConnectionEvent.normal_disconnect);
    }

    @Override
    public boolean canReconnect() {
        return !isConnected() && !isConnecting() && manager.host != null;
    }

    @Override
    public void reconnect() {
        manager.scheduleReconnect(0);
    }

    @Override
    public void onStateChanged(ConnectionManager.ConnectionState state, ConnectionManager.ConnectionEvent event, String message) {
        PeripheralConnectionListener listener = this.listener;
        if (listener == null) return;
        if (event == ConnectionManager.ConnectionEvent.retry_timeout) listener.onClientConnectFailed(message);
        listener.onCommsStatusChanged(state == ConnectionManager.ConnectionState.linked ? "CONNECTED"
                : state == ConnectionManager.ConnectionState.linking ? "CONNECTING" : "DISCONNECTED", message);
    }

    @Override
    public void onMessage(ConnectionManager.ConnectionState state, String message) {
        if (listener != null) listener.onMessageReceived(message);
    }
}

package o;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;


import app.SimpleGattClient;

/**
 * The Bluetooth link to a primary named by a "CONNECT TO - <code>" pairing barcode, over
 * app.SimpleGattClient: it scans for the primary's BleGattServer service (code + ID_SUFFIX) and
 * writes to it; it is ready to scan once the primary has answered its info message.
 */
public final class BluetoothPeripheralConnection extends PeripheralConnection implements SimpleGattClient.Listener {
    private final SimpleGattClient client = new SimpleGattClient();
    private Context context;
    private int state = BluetoothProfile.STATE_DISCONNECTED;

    BluetoothPeripheralConnection(String pairingBarcode) {
        super(pairingBarcode);
    }

    @Override
    public void connect(Context context) {
        this.context = context.getApplicationContext();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            if (listener != null) listener.onClientConnectFailed("Could not connect: Bluetooth link unavailable");
            return;
        }
        client.listener = this;
        client.initialize(context);
        state = BluetoothProfile.STATE_CONNECTING;
        if (listener != null) listener.onCommsStatusChanged("CONNECTING", "");
        client.discover(ConnectCommandParser.extractCode(pairingBarcode), 30000);
    }

    @Override
    public boolean isConnected() {
        return state == BluetoothProfile.STATE_CONNECTED;
    }

    @Override
    public boolean isConnecting() {
        return state == BluetoothProfile.STATE_CONNECTING;
    }

    @Override
    public boolean isReadyToScan() {
        return isConnected() && client.ready;
    }

    @Override
    public void sendScan(String data, String sym, String slsym) {
        String message = scanMessage(data, sym, slsym);
        if (message != null)
            client.sendMessage(message, true);
    }

    @Override
    public void disconnect() {
        client.close();
        client.disconnect();
    }

    @Override
    public boolean canReconnect() {
        return !isConnected() && !isConnecting() && context != null;
    }

    @Override
    public void reconnect() {
        connect(context);
    }

    @Override
    public void onConnectionState(int newState) {
        state = newState;
        if (listener != null) listener.onCommsStatusChanged(newState == BluetoothProfile.STATE_CONNECTED ? "CONNECTED"
                : newState == BluetoothProfile.STATE_CONNECTING ? "CONNECTING" : "DISCONNECTED", "");
    }

    @Override
    public void onMessage(String message) {
        if (listener != null) listener.onMessageReceived(message);
    }

    @Override
    public void onError(int errorCode, Object data) {
        state = BluetoothProfile.STATE_DISCONNECTED;
        // 6 (scan rate) passes the seconds left, scan failures pass null, the others a message.
        if (listener != null) listener.onClientConnectFailed(data instanceof String ? (String) data
                : "Could not connect: error " + errorCode + (data != null ? ", retry in " + data + " s" : ""));
    }
}

package o;

import android.content.Context;

/**
 * The Bluetooth link to a primary named by a "CONNECT TO - <code>" pairing barcode. Unfinished: the
 * GATT client it needs (app.SimpleGattClient / o.BluetoothScanner) is not yet in the build, so
 * connect reports that the link could not be made.
 */
public final class BluetoothPeripheralConnection extends PeripheralConnection {
    BluetoothPeripheralConnection(String pairingBarcode) {
        super(pairingBarcode);
    }

    @Override
    public void connect(Context context) {
        if (listener != null) listener.onClientConnectFailed("Could not connect: Bluetooth link unavailable");
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public boolean isConnecting() {
        return false;
    }

    @Override
    public void sendScan(String data, String sym, String slsym) {
    }

    @Override
    public void disconnect() {
    }

    @Override
    public boolean canReconnect() {
        return false;
    }

    @Override
    public void reconnect() {
    }
}

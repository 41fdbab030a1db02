package o;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A peripheral's link to its primary, opened from the pairing barcode it was made with; reports to
 * the listener, which suspend() drops until the screen binds it again.
 */
public abstract class PeripheralConnection {
    final String pairingBarcode;
    PeripheralConnectionListener listener;

    PeripheralConnection(String pairingBarcode) {
        this.pairingBarcode = pairingBarcode;
    }

    public void setListener(PeripheralConnectionListener listener) {
        this.listener = listener;
    }

    public void suspend() {
        listener = null;
    }

    public abstract void connect(Context context);

    public abstract boolean isConnected();

    public abstract boolean isConnecting();

    public boolean isReadyToScan() {
        return isConnected();
    }

    public int getQueuedScanCount() {
        return 0;
    }

    public abstract void sendScan(String data, String sym, String slsym);

    /** The "[scan] -- {data,sym,slsym}" line a scan goes to the primary as; null when it can't be built. */
    static String scanMessage(String data, String sym, String slsym) {
        JSONObject json = new JSONObject();
        try {
            json.put("data", data);
            json.put("sym", sym);
            json.put("slsym", slsym);
        } catch (JSONException e) {
            return null;
        }
        return "[scan] -- " + json;
    }

    public abstract void disconnect();

    public void close(Context context) {
        disconnect();
    }

    public abstract boolean canReconnect();

    public abstract void reconnect();

    public void onPermissionsResult(Activity activity) {
    }
}

package o;

import android.app.Activity;
import android.content.Context;

/** A link from this device, as a scanner, to its primary (o/BluetoothScanner); events go to the ScannerCallback. */
public interface ScannerLink {
    boolean start(Context context);

    int getType();

    void stop(Context context);

    boolean isReady();

    void disconnect();

    void pair(Activity activity, String pairingBarcode);

    boolean sendScan(String data, String sym, String slsym);

    void attach(Activity activity);

    void setCallback(ScannerCallback callback);

    void clearCallback();

    boolean isBuiltIn();

    void reconnect();

    boolean isConnected();

    String getDeviceName();

    boolean canReconnect();
}

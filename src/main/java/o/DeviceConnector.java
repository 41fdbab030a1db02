package o;

import android.app.Activity;

/** The link to a peripheral device that DeviceFragment connects through. */
public interface DeviceConnector {
    String TAG = "DeviceConnector";

    void connect(Activity activity, String address);

    boolean isConnected();

    String deviceName();
}

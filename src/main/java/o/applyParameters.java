package o;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * The context a file-name pattern is expanded in; gives the Wi-Fi MAC address for $MAC.
 */
public final class applyParameters {
    final Context asBinder;

    public applyParameters(Context context) {
        this.asBinder = context;
    }

    final String asInterface() {
        return ((WifiManager) asBinder.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
    }
}

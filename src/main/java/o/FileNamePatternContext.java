package o;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * The context a file-name pattern is expanded in; gives the Wi-Fi MAC address for $MAC.
 */
public final class FileNamePatternContext {
    final Context context;

    public FileNamePatternContext(Context context) {
        this.context = context;
    }

    final String asInterface() {
        return ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
    }
}

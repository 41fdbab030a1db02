/*
 * Reports the device MAC address as a string: readMacAddress formats the hardware address of the
 * wlan0 interface, and getMacAddress uses WifiManager connection info when that read yields
 * nothing usable.
 */
package o;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class MacAddressProvider {
    public final Context context;

    public MacAddressProvider(Context context) {
        this.context = context;
    }

    // Falls back to WifiManager when the wlan0 interface yields no usable address.
    public final String getMacAddress() {
        String address = readMacAddress();
        // An empty result (wlan0 found but no hardware address) and the placeholder returned on
        // failure or absence both lead to WifiManager.
        if (HexStrings.isNullOrEmpty(address) || "02:00:00:00:00:00".contentEquals(address)) {
            return ((WifiManager) context.getApplicationContext().getSystemService("wifi")).getConnectionInfo().getMacAddress();
        }
        return address;
    }

    private static String readMacAddress() {
        List<NetworkInterface> interfaces = null;
        try {
            interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            Iterator it = interfaces.iterator();
            while (it.hasNext()) {
                NetworkInterface nif = (NetworkInterface) it.next();
                // Only the first interface named wlan0, in any letter case, is read.
                if (nif.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null) {
                        return "";
                    }
                    StringBuilder result = new StringBuilder();
                    int length = macBytes.length;
                    for (int i = 0; i < length; i += 1) {
                        // Each byte becomes two uppercase hex digits plus a colon, so six bytes
                        // give 18 characters with a trailing colon.
                        result.append(String.format("%02X:", macBytes[i]));
                    }
                    if (result.length() <= 0) {
                        return result.toString();
                    }
                    // Drops the trailing colon; the check above skips this for a zero-length
                    // address, where deleteCharAt would throw.
                    result.deleteCharAt(result.length() - 1);
                    return result.toString();
                }
            }
        } catch (Exception ex) {
            Logger.error("Wifi.getMacAddr", ex);
        }
        return "02:00:00:00:00:00";
    }
}

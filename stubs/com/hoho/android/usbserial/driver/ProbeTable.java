// Stand-in for usb-serial-for-android (com.github.mik3y:usb-serial-for-android, not served by the registry): only the members the app calls.
package com.hoho.android.usbserial.driver;

import java.util.HashMap;
import java.util.Map;

/** Maps a USB vendor/product id pair to the driver class for it. */
public class ProbeTable {
    private final Map<Long, Class<? extends UsbSerialDriver>> drivers = new HashMap<>();

    public ProbeTable addProduct(int vendorId, int productId, Class<? extends UsbSerialDriver> driverClass) {
        drivers.put(((long) vendorId << 16) | productId, driverClass);
        return this;
    }

    public Class<? extends UsbSerialDriver> findDriver(int vendorId, int productId) {
        return drivers.get(((long) vendorId << 16) | productId);
    }
}

// Stand-in for usb-serial-for-android (com.github.mik3y:usb-serial-for-android, not served by the registry): only the members the app calls.
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;

public class UsbSerialProber {
    private final ProbeTable table;

    public UsbSerialProber(ProbeTable table) {
        this.table = table;
    }

    /** The stand-in knows one driver: CDC ACM, for devices that have a CDC data interface. */
    public static UsbSerialProber getDefaultProber() {
        return new UsbSerialProber(null);
    }

    public UsbSerialDriver probeDevice(UsbDevice device) {
        if (table != null) {
            Class<? extends UsbSerialDriver> driverClass = table.findDriver(device.getVendorId(), device.getProductId());
            if (driverClass == null) {
                return null;
            }
            try {
                return driverClass.getConstructor(UsbDevice.class).newInstance(device);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            if (device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_CDC_DATA) {
                return new CdcAcmSerialDriver(device);
            }
        }
        return null;
    }
}

// Stand-in for usb-serial-for-android (com.github.mik3y:usb-serial-for-android, not served by the registry): only the members the app calls.
package com.hoho.android.usbserial.driver;

import java.io.InterruptedIOException;

public class SerialTimeoutException extends InterruptedIOException {
    public SerialTimeoutException(String message) {
        super(message);
    }
}

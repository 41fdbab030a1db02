package com.honeywell.scanner.sdk.bt;

/**
 * A scanner found over Bluetooth: its MAC address and its name.
 */
public class BTDevice {
    private final String mAddress;
    private final String mName;

    public BTDevice(String address, String name) {
        mAddress = address;
        mName = name;
    }

    public String getAddress() {
        return mAddress;
    }

    public String getName() {
        return mName;
    }
}

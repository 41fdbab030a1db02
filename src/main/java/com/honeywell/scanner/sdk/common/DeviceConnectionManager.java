package com.honeywell.scanner.sdk.common;

import android.content.Context;

import com.honeywell.scanner.sdk.bt.BTConnectionType;
import com.honeywell.scanner.sdk.bt.ble.DeviceBLEConnection;
import com.honeywell.scanner.sdk.bt.classicbt.DeviceClassicBTConnection;

/**
 * Creates and holds the one scanner connection of the process, classic Bluetooth or BLE.
 */
public final class DeviceConnectionManager {
    private static DeviceBTConnection mConnection;

    public static void createBTConnectionInstance(Context context, BTConnectionType type) {
        if (type == BTConnectionType.BLE) {
            DeviceBLEConnection.initialize(context);
            mConnection = DeviceBLEConnection.getInstance();
        } else {
            DeviceClassicBTConnection.initialize(context);
            mConnection = DeviceClassicBTConnection.getInstance();
        }
    }

    /** The connection made by createBTConnectionInstance; null before it and after destroy. */
    public static DeviceBTConnection getBTConnectionInstance() {
        return mConnection;
    }

    public static void destroy() {
        if (mConnection != null) {
            mConnection.destroy();
            mConnection = null;
        }
    }
}

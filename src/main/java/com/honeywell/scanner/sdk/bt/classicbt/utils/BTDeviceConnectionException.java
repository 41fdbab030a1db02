package com.honeywell.scanner.sdk.bt.classicbt.utils;

/**
 * A classic Bluetooth link could not be opened, read, written or closed.
 */
public class BTDeviceConnectionException extends Exception {
    public BTDeviceConnectionException(String message) {
        super(message);
    }
}

package com.honeywell.scanner.sdk.bt;

/**
 * The Bluetooth link a connection instance uses.
 */
public enum BTConnectionType {
    ClassicBT,
    BLE
}

package com.honeywell.scanner.sdk.bt.classicbt.utils;

/**
 * Marker of the classic Bluetooth helpers; its implementers use no constant from it.
 */
public interface IBTConst {
}

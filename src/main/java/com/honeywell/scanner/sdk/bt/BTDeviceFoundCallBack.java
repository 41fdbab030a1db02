package com.honeywell.scanner.sdk.bt;

/**
 * Scan results: a new scanner found, a known one updated, and the scan status (0 started, 1 stopped).
 */
public interface BTDeviceFoundCallBack {
    void onPeripheralFound(BTDevice device);

    void onPeripheralUpdate(BTDevice device);

    void onScanStatus(int status);
}

package com.honeywell.scanner.sdk.common;

import com.honeywell.scanner.sdk.bt.classicbt.connect.BTClassicScannerManagerImpl;

/**
 * Gives the multi-scanner manager of the process.
 */
public final class ScannersManager {
    /** The classic Bluetooth manager; null until BTClassicScannerManagerImpl.initialize. */
    public static BTScannerManager getBTConnectionInstance() {
        return BTClassicScannerManagerImpl.getInstance();
    }
}

package com.honeywell.scanner.sdk.bt.classicbt.discover;

import com.honeywell.scanner.sdk.bt.BTDevice;

/**
 * Discovery results: each device found, the start result code (0 started, 1 no Bluetooth,
 * 2 Bluetooth off) and the end of discovery.
 */
public interface DiscoveryHandler {
    void deviceFound(BTDevice device);

    void discoveryError(int errorCode);

    void discoveryFinished();
}

package com.honeywell.scanner.sdk.common;

/**
 * Receives the reader's RFPowerErrorEvents.
 */
public interface RFPowerErrorListener {
    void receivedRFPowerErrorEvent(RFPowerErrorEvent event);
}

package com.honeywell.scanner.sdk.common;

/**
 * Receives the reader's BatteryEvents.
 */
public interface BatteryEventListener {
    void receivedBatteryEvent(BatteryEvent event);
}

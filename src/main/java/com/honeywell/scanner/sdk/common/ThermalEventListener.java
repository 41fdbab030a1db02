package com.honeywell.scanner.sdk.common;

/**
 * Receives the reader's ThermalEvents.
 */
public interface ThermalEventListener {
    void receivedThermalEvent(ThermalEvent event);
}

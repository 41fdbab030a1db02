package com.honeywell.scanner.sdk.common;

/**
 * Receives the reader's TriggerEvents.
 */
public interface TriggerEventListener {
    void receivedTriggerEvent(TriggerEvent event);
}

package com.honeywell.scanner.sdk.common;

/**
 * Receives the reader's TriggerActionEvents.
 */
public interface TriggerActionEventListener {
    void receivedTriggerActionEvent(TriggerActionEvent event);
}

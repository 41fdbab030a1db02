package com.honeywell.scanner.sdk.common;

/**
 * Receives the reader's NxpAlarmEvents.
 */
public interface NxpAlarmEventListener {
    void receivedNxpAlarmEvent(NxpAlarmEvent event);
}

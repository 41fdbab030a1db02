package com.honeywell.scanner.sdk.common;

/**
 * Receives the reader's ConnectionStateEvents.
 */
public interface ConnectionStateListener {
    void connectionStateChanged(ConnectionStateEvent event);
}

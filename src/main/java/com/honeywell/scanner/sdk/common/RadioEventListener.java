package com.honeywell.scanner.sdk.common;

/**
 * Receives the reader's RadioEvents.
 */
public interface RadioEventListener {
    void receivedRadioEvent(RadioEvent event);
}

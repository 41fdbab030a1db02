package com.honeywell.scanner.sdk.common;

/**
 * Receives each event the reader sends.
 */
public interface BasicReaderEventListener {
    void receivedReaderEvent(BasicReaderEvent event);
}

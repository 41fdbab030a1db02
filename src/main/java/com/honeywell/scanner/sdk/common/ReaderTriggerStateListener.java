package com.honeywell.scanner.sdk.common;

/**
 * Receives the reader's ReaderTriggerStateEvents.
 */
public interface ReaderTriggerStateListener {
    void readerTriggerStateChanged(ReaderTriggerStateEvent event);
}

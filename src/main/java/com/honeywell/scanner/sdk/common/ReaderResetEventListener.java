package com.honeywell.scanner.sdk.common;

/**
 * Receives the reader's ReaderResetEvents.
 */
public interface ReaderResetEventListener {
    void readerReset(ReaderResetEvent event);
}

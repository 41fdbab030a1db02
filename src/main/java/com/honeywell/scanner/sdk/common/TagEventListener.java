package com.honeywell.scanner.sdk.common;

/**
 * Receives the reader's TagEvents.
 */
public interface TagEventListener {
    void tagRead(TagEvent event);
}

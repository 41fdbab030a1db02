package com.honeywell.scanner.sdk.common;

/**
 * Receives the reader's BarcodeReadEvents.
 */
public interface BarcodeListener {
    void onBarcodeEvent(BarcodeReadEvent event);
}

package com.honeywell.scanner.sdk.common;

import java.util.EventObject;

/**
 * A barcode the reader read.
 */
public class BarcodeReadEvent extends EventObject {
    private final String barcode;

    public BarcodeReadEvent(Object source, String barcode) {
        super(source);
        this.barcode = barcode;
    }

    public String getBarcode() {
        return barcode;
    }
}

// Stand-in for Honeywell Data Collection (AIDC) SDK BarcodeReadEvent: one decoded barcode.
package com.honeywell.aidc;

public final class BarcodeReadEvent {
    private final String barcodeData;
    private final String codeId;

    public BarcodeReadEvent(String barcodeData, String codeId) {
        this.barcodeData = barcodeData;
        this.codeId = codeId;
    }

    public String getBarcodeData() {
        return barcodeData;
    }

    public String getCodeId() {
        return codeId;
    }
}

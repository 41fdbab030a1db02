// Stand-in for Honeywell Data Collection (AIDC) SDK BarcodeReader: a reader with no scanner engine behind it.
package com.honeywell.aidc;

public final class BarcodeReader {
    public interface BarcodeListener {
        void onBarcodeEvent(BarcodeReadEvent event);

        void onFailureEvent(BarcodeFailureEvent event);
    }

    public interface TriggerListener {
        void onTriggerEvent(TriggerStateChangeEvent event);
    }

    public void addBarcodeListener(BarcodeListener listener) {
    }

    public void removeBarcodeListener(BarcodeListener listener) {
    }

    public void addTriggerListener(TriggerListener listener) {
    }

    public void removeTriggerListener(TriggerListener listener) {
    }

    public void claim() {
    }

    public void release() {
    }

    public void close() {
    }
}

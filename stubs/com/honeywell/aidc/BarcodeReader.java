// Stand-in for Honeywell Data Collection (AIDC) SDK BarcodeReader: keeps the listeners it is given. No scan engine is behind it:
// a read reaches them only when a test fires one (fireBarcodeEvent), as the engine does on a decode.
package com.honeywell.aidc;

import java.util.ArrayList;
import java.util.List;

public final class BarcodeReader {
    public interface BarcodeListener {
        void onBarcodeEvent(BarcodeReadEvent event);

        void onFailureEvent(BarcodeFailureEvent event);
    }

    public interface TriggerListener {
        void onTriggerEvent(TriggerStateChangeEvent event);
    }

    private final List<BarcodeListener> barcodeListeners = new ArrayList<>();
    private final List<TriggerListener> triggerListeners = new ArrayList<>();

    public void addBarcodeListener(BarcodeListener listener) {
        barcodeListeners.add(listener);
    }

    public void removeBarcodeListener(BarcodeListener listener) {
        barcodeListeners.remove(listener);
    }

    public void addTriggerListener(TriggerListener listener) {
        triggerListeners.add(listener);
    }

    public void removeTriggerListener(TriggerListener listener) {
        triggerListeners.remove(listener);
    }

    public void claim() {
    }

    public void release() {
    }

    /** A closed reader keeps no listeners. */
    public void close() {
        barcodeListeners.clear();
        triggerListeners.clear();
    }

    /** The scan engine's decode: each barcode listener gets the read. */
    public void fireBarcodeEvent(BarcodeReadEvent event) {
        for (BarcodeListener listener : new ArrayList<>(barcodeListeners)) {
            listener.onBarcodeEvent(event);
        }
    }
}

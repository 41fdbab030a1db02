/*
 * Receives the AidcManager once it has been created and sets up barcode reading in the owning
 * HoneywellBarcodeReceiver. It stores the manager, creates a reader from it, and registers the
 * owner as both barcode listener and trigger listener.
 */
package app;

import com.honeywell.aidc.AidcManager;
import com.honeywell.aidc.InvalidScannerNameException;

import o.Logger;

public final class AidcCreatedCallback implements AidcManager.CreatedCallback {

    private HoneywellBarcodeReceiver owner;

    @Override
    public final void onCreated(AidcManager aidcManager) {
        this.owner.aidcManager = aidcManager;
        try {
            this.owner.barcodeReader = this.owner.aidcManager.createBarcodeReader();
            this.owner.barcodeReader.addBarcodeListener(this.owner);
            this.owner.barcodeReader.addTriggerListener(this.owner);
        } catch (InvalidScannerNameException e) {
            Logger.error(
                    this.owner.name + ".initialize Invalid Scanner Name Exception: ", e);
        } catch (Exception e) {
            Logger.error(
                    this.owner.name + ".initialize Exception: ", e);
        }
    }

    public AidcCreatedCallback(HoneywellBarcodeReceiver owner) {
        this.owner = owner;
    }
}

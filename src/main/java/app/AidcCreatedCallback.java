package app;

import com.honeywell.aidc.AidcManager;
import com.honeywell.aidc.InvalidScannerNameException;

public final class AidcCreatedCallback implements AidcManager.CreatedCallback {

    private HoneywellScanner owner;

    @Override
    public final void onCreated(AidcManager aidcManager) {
        // Stored before createBarcodeReader so the owner holds the manager even if that call
        // fails.
        this.owner.aidcManager = aidcManager;
        try {
            this.owner.barcodeReader = this.owner.aidcManager.createBarcodeReader();
            this.owner.barcodeReader.addBarcodeListener(this.owner);
            this.owner.barcodeReader.addTriggerListener(this.owner);
        } catch (InvalidScannerNameException e) {
            AppLog.logException(
                    this.owner.name + ".initialize Invalid Scanner Name Exception: ", e);
        } catch (Exception e) {
            AppLog.logException(
                    this.owner.name + ".initialize Exception: ", e);
        }
    }

    public AidcCreatedCallback(HoneywellScanner owner) {
        this.owner = owner;
    }
}

/*
 * Restores the placeholder text in the owning screen's scanned-data view and then calls that
 * screen's onTransact, in that order.
 */
package o;

public final class ScanResetRunnable implements Runnable {
    private ScannedDataScreen owner;

    public ScanResetRunnable(ScannedDataScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ScannedDataScreen owner = this.owner;
        owner.scannedDataView.setText("Scanned data will be\ndisplayed here");
        owner.onTransact();
    }
}

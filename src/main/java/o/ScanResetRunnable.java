package o;

/**
 * Returns the owner's display to its placeholder text.
 */
public final class ScanResetRunnable implements Runnable {
    private isNull owner;

    public ScanResetRunnable(isNull owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        isNull owner = this.owner;
        // The text is reset before onTransact runs on the same owner.
        owner.asInterface_3.setText("Scanned data will be\ndisplayed here");
        owner.onTransact();
    }
}

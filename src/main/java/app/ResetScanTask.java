/*
 * Resets the scanner screen. It clears the current result, restores the placeholder text, and then
 * passes the stored flag to finishReset.
 */
package app;

public final class ResetScanTask implements Runnable {
    private ScannerScreen owner;
    private boolean flag;

    public ResetScanTask(ScannerScreen owner, boolean flag) {
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public final void run() {
        ScannerScreen owner = this.owner;
        boolean flag = this.flag;
        // The finally block makes finishReset run even if clearing the result or setting the text
        // throws.
        try {
            owner.clearResult();
            owner.resultText.setText("Scanned data will be\ndisplayed here");
        } finally {
            owner.finishReset(flag);
        }
    }
}

package o;

/** Shows the scan just sent to the primary. */
final class ScanSentRunnable implements Runnable {
    private final PeripheralPairingFragment fragment;
    private final String data;

    ScanSentRunnable(PeripheralPairingFragment fragment, String data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public void run() {
        new ShowMessageRunnable(fragment, data).run();
    }
}

package o;

/** Shows a scan the peripheral relayed on the primary's pairing screen. */
final class ScanMessageRunnable implements Runnable {
    private final PeripheralConnectFragment fragment;
    private final String value;

    ScanMessageRunnable(PeripheralConnectFragment fragment, String value) {
        this.fragment = fragment;
        this.value = value;
    }
    @Override
    public void run() {
        fragment.connectToText.setText(value);
    }
}

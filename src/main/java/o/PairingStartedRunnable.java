package o;

/** Brings the pairing screen's controls up to date with the connection. */
final class PairingStartedRunnable implements Runnable {
    private final PeripheralPairingFragment fragment;

    PairingStartedRunnable(PeripheralPairingFragment fragment, String barcode) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.updateControlStates();
    }
}

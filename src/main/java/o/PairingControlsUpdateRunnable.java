package o;

/** Brings the pairing screen's controls up to date with the connection. */
final class PairingControlsUpdateRunnable implements Runnable {
    private final PeripheralPairingFragment fragment;

    PairingControlsUpdateRunnable(PeripheralPairingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.updateControlStates();
    }
}

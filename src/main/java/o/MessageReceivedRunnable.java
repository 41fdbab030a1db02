package o;

/** Brings the pairing screen's controls up to date with the connection. */
final class MessageReceivedRunnable implements Runnable {
    private final PeripheralPairingFragment fragment;

    MessageReceivedRunnable(PeripheralPairingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.updateControlStates();
    }
}

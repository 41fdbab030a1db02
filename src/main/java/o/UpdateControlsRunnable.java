package o;

/** Brings the primary's pairing screen up to date with the link. */
final class UpdateControlsRunnable implements Runnable {
    private final PeripheralConnectFragment fragment;

    UpdateControlsRunnable(PeripheralConnectFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void run() {
        fragment.updateControls();
    }
}

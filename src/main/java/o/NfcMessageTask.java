package o;

/** A tapped peripheral's "CALLBACK - <code>": the primary serves under that code so the peripheral finds it. */
final class NfcMessageTask implements Runnable {
    private final PeripheralConnectFragment fragment;
    private final String text;

    NfcMessageTask(PeripheralConnectFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }
    @Override
    public void run() {
        String code = text.replace("CALLBACK - ", "").trim();
        BleGattServer.deviceName = code;
        synchronized (fragment.peripheral) {
            fragment.peripheral.stopServer();
            if (fragment.peripheral.initialize(fragment.requireActivity().getApplication()))
                fragment.peripheral.startAdvertising();
        }
        fragment.showStatus("Connecting to " + code);
    }
}

package o;

/** What a ScannerLink reports: received data, link status, errors and the Bluetooth radio's state. */
public interface ScannerCallback {
    void onData(String message);

    void onStatus(String status, String detail);

    void onError(String message);

    void onBluetoothStatus(String message);

    enum BluetoothState { Off, On, TurningOff }
}

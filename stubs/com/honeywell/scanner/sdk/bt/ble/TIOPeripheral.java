// Stand-in for Telit TerminalIO's TIOPeripheral (BLE UART library, not on a public registry): a found BLE peripheral.
package com.honeywell.scanner.sdk.bt.ble;

public class TIOPeripheral {
    private final String address;
    private final String name;

    public TIOPeripheral(String address, String name) {
        this.address = address;
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    private boolean shallBeSaved = true;

    /** Whether the library keeps this peripheral in its saved list. */
    public void setShallBeSaved(boolean value) {
        shallBeSaved = value;
    }

    /** 0 disconnected; the stand-in never connects. */
    public int getConnectionState() {
        return 0;
    }

    public TIOConnection connect(TIOConnectionCallback callback) {
        TIOConnection connection = new TIOConnection(callback);
        callback.onConnectFailed(connection, "TerminalIO not available");
        return connection;
    }
}

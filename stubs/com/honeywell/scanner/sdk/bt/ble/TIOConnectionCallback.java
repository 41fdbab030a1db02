// Stand-in for Telit TerminalIO's TIOConnectionCallback (BLE UART library, not on a public registry): connection events.
package com.honeywell.scanner.sdk.bt.ble;

public interface TIOConnectionCallback {
    void onConnected(TIOConnection connection);

    void onConnectFailed(TIOConnection connection, String errorMessage);

    void onDisconnected(TIOConnection connection, String message);

    void onDataReceived(TIOConnection connection, byte[] data);

    void onDataTransmitted(TIOConnection connection, int nrBytesWritten, int nrBytesLeft);

    void onReadRemoteRssi(TIOConnection connection, int rssi, int status);

    void onLocalUARTMtuSizeUpdated(TIOConnection connection, int mtuSize);

    void onRemoteUARTMtuSizeUpdated(TIOConnection connection, int mtuSize);
}

// Stand-in for Telit TerminalIO's TIOConnection (BLE UART library, not on a public registry): a UART link that is never open.
package com.honeywell.scanner.sdk.bt.ble;

import java.io.IOException;

public class TIOConnection {
    private TIOConnectionCallback listener;

    TIOConnection(TIOConnectionCallback listener) {
        this.listener = listener;
    }

    public void setListener(TIOConnectionCallback listener) {
        this.listener = listener;
    }

    public int getConnectionState() {
        return 0;
    }

    public void transmit(byte[] data) throws IOException {
        throw new IOException("not connected");
    }

    public void readRemoteRssi(int interval) {
    }

    public void disconnect() throws IOException {
    }

    public void cancel() {
    }
}

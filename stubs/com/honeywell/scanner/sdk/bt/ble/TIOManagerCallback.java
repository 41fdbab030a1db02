// Stand-in for Telit TerminalIO's TIOManagerCallback (BLE UART library, not on a public registry): scan results.
package com.honeywell.scanner.sdk.bt.ble;

public interface TIOManagerCallback {
    void onPeripheralFound(TIOPeripheral peripheral);

    void onPeripheralUpdate(TIOPeripheral peripheral);
}

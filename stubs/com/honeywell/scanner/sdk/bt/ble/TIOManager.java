// Stand-in for Telit TerminalIO's TIOManager (BLE UART library, not on a public registry): only the members DeviceBLEConnection calls; its BLE scan finds no peripheral.
package com.honeywell.scanner.sdk.bt.ble;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

public class TIOManager {
    private static TIOManager instance;

    public static void initialize(Context context) {
        instance = new TIOManager();
    }

    public static TIOManager getInstance() {
        return instance;
    }

    public boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public void startScan(TIOManagerCallback callback) {
    }

    public void stopScan() {
    }

    public void removePeripheral(TIOPeripheral peripheral) {
    }

    public void removeAllPeripherals() {
    }

    public void done() {
    }
}

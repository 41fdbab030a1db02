/*
 * A callback interface through which a BLE GATT session reports events, errors, characteristic
 * changes, status and state changes, and resets.
 */
package app;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

public interface GattCallbackListener {
    void onEvent(GattSession.Event bleGattEvent);

    void onError(Throwable error);

    void onCharacteristicChange(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic);

    void onGattStatusChange(BluetoothGatt bluetoothGatt, int status, int state);

    void onReset();
}

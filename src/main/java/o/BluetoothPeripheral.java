/*
 * Holds the shared state of a GATT server peripheral: the server, the currently connected device,
 * the service and characteristic handles, and a listener for messages and state changes. The
 * server callback sets and clears connectedDevice while holding this object's monitor.
 */
package o;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattService;

public final class BluetoothPeripheral {
	public static BluetoothPeripheral instance = null;

	public static String serviceUuid = "9012400e-980F-4958-96CB-C309159FAB26";

	private final String TAG = "BTGaatPeripheralService";

	public BluetoothGattServer gattServer;
	BluetoothDevice connectedDevice;
	public BluetoothGattService service;

	private BluetoothGatt gatt;
	public BluetoothGattService serviceWithCharacteristic;
	public BluetoothGattCharacteristic readCharacteristic;
	public BluetoothGattCharacteristic writeCharacteristic;

	public BluetoothPeripheral() {
	}

	/**
	 * Cancels the connection to the connected device, if any.
	 */
	public final void disconnect() {
		// Takes the same lock as the connection callback, so the null check and the clear cannot
		// interleave with a device being set.
		synchronized (this) {
			if (connectedDevice != null) {
				gattServer.cancelConnection(connectedDevice);
				// Cleared at once, so a second call finds no device and does nothing.
				connectedDevice = null;
			}
		}
	}

	public Listener listener;

	public interface Listener {
		void onMessage(String message);

		void onStateChanged(int state);
	}
}

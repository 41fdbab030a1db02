package o;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import java.util.UUID;

/**
 * Rebuilds the string written in chunks to one characteristic and hands it to peripheral.listener.
 * The other callbacks only log.
 */
public final class BluetoothPeripheralCallback extends BluetoothGattServerCallback {
	private BluetoothPeripheral peripheral;
	/**
	 * Buffer for chunked writes. It is reset to empty by a write at offset 0 and after every
	 * execute-write.
	 */
	private String receivedValue;

	public BluetoothPeripheralCallback(BluetoothPeripheral peripheral) {
		super();
		this.peripheral = peripheral;
	}

	/**
	 * Device connect/disconnect
	 *
	 * @param device Device connecting/disconnecting
	 * @param status Status of the connect or disconnect
	 * @param state  Connect/disconnect state of the device
	 */
	@Override
	public final void
	onConnectionStateChange(BluetoothDevice device, final int status,
	                        int state) {
		// Locks on the peripheral so this is serialized with disconnect() and with the write
		// handlers.
		synchronized (peripheral) {
			super.onConnectionStateChange(device, status, state);

			Logger.debug("BTGaatPeripheralService.onConnectionStateChange status " + status + " state " + state);

			if (state == BluetoothProfile.STATE_CONNECTED) {
				peripheral.connectedDevice = device;
				// autoConnect is false, so this is a direct connection to the device that just
				// connected.
				peripheral.gattServer.connect(device, false);
			} else {
				// Any state other than STATE_CONNECTED, including connecting and disconnecting,
				// clears the device.
				peripheral.connectedDevice = null;
			}

			if (peripheral.listener != null) {
				// The listener gets the raw BluetoothProfile state value.
				peripheral.listener.onStateChanged(state);
			}
		}
	}

	/**
	 * @param status  Returns the result of the operation requested for adding a service.
	 *                GATT_SUCCESS when successful.
	 *                GATT_FAILURE when service not added.
	 * @param service Service that is being added.
	 */
	@Override
	public final void onServiceAdded(final int status, BluetoothGattService service) {
		super.onServiceAdded(status, service);
		Logger.debug("BTGaatPeripheralService.onServiceAdded status " + status);
	}

	/**
	 * @param device         Previously connected device.
	 * @param requestId      Id of the request.
	 * @param offset         Unused
	 * @param characteristic Local GATT characteristic that is being requested by the client.
	 */
	@Override
	public final void onCharacteristicReadRequest(BluetoothDevice device, int requestId, int offset,
	                                              BluetoothGattCharacteristic characteristic) {
		super.onCharacteristicReadRequest(device, requestId, offset, characteristic);
		Logger.debug("BTGaatPeripheralService.onCharacteristicReadRequest ");
	}

	private void deliverMessage() {
		// Logs the whole message text.
		Logger.debug("BTGaatPeripheralService.onCharacteristicWriteRequest: Have message: " + receivedValue);

		// An empty buffer is never passed to the listener.
		if (HexStrings.isNullOrEmpty(receivedValue)) {
			return;
		}

		if (peripheral.listener != null) {
			// Listener exceptions are logged and swallowed so they do not escape into the
			// Bluetooth callback thread.
			try {
				peripheral.listener.onMessage(receivedValue);
			} catch (Exception error) {
				Logger.error("BTGaatPeripheralService event handler crashed", error);
			}
		}
	}

	/**
	 * @param device         connected device
	 * @param requestId      Id of the request. This needs to be returned in the related response
	 *                       using {@link android.bluetooth.BluetoothGattServer#sendResponse}.
	 * @param characteristic Local GATT characteristic that is being written by the client.
	 * @param preparedWrite  <code>true</code>, if the write operation should be queued for
	 *                       later execution.
	 * @param responseNeeded <code>true</code>, if the client expects a response indication that the
	 *                       write operation was successful.
	 * @param offset         Offset into the value of the characteristic at which the
	 *                       value was written.
	 * @param value          Value to be written to the characteristic.
	 */
	@Override
	public final void onCharacteristicWriteRequest(BluetoothDevice device, final int requestId,
	                                               final BluetoothGattCharacteristic characteristic,
	                                               final boolean preparedWrite, final boolean responseNeeded,
	                                               final int offset, byte[] value) {
		synchronized (peripheral) {
			super.onCharacteristicWriteRequest(device, requestId, characteristic, preparedWrite,
					responseNeeded, offset, value);

			// new String(value) decodes with the platform default charset, which is UTF-8 on
			// Android.
			Logger.debug("BTGaatPeripheralService.BluetoothGattServerCallback.onCharacteristicWriteRequest " + characteristic.getUuid() +
					" responseNeeded " + responseNeeded +
					" offset " + offset + " preparedWrite " + preparedWrite + " value length " + value.length
					+ " value " + new String(value));

			UUID uuidA = characteristic.getUuid();

			// Writes to any other characteristic are ignored, and no response is sent for them.
			UUID uuidB = UUID.fromString("1234400e-980f-4958-96cb-c309159fab26");

			// compareTo returns 0 only for equal UUIDs.
			boolean equal = uuidA.compareTo(uuidB) == 0;

			if (equal) {
				if (offset == 0)//If we get an offset 0, this is a new value to be sent over.
				{
					receivedValue = "";
				}

				// Chunks are appended in the order they arrive. A nonzero offset only means
				// "continue" and does not set the position.
				receivedValue += new String(value);

				// The response echoes the chunk and the offset it was written at. Delivery
				// waits for onExecuteWrite. A prepared write without response only appends.
				if (preparedWrite && responseNeeded)//Prepared write: acknowledge with the received value.
				{
					peripheral.gattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, value);
				} else if (!preparedWrite && responseNeeded)//Write with response: acknowledge, then deliver the message.
				{
					// Acknowledges before delivery, so a slow listener does not delay the client's
					// response.
					peripheral.gattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, 0, null);
					deliverMessage();
				} else if (!preparedWrite && !responseNeeded)//Write without response: deliver the message.
				{
					deliverMessage();
				}
			}
		}
	}

	/**
	 * @param device         Previously connected device
	 * @param requestId      Id of the request.
	 * @param offset         Unused
	 * @param descriptor     Descriptor requested
	 */
	@Override
	public final void onDescriptorReadRequest(BluetoothDevice device, int requestId, int offset,
	                                          BluetoothGattDescriptor descriptor) {
		super.onDescriptorReadRequest(device, requestId, offset, descriptor);
		Logger.debug("BTGaatPeripheralServiceonDescriptorReadRequest ");
	}


	/**
	 * @param device         Previously connected device.
	 * @param requestId      Id of the request.
	 * @param descriptor     Descriptor that is being written.
	 * @param preparedWrite  <code>true</code>, if the write operation should be queued for
	 *                       later execution.
	 * @param responseNeeded <code>true</code>, if the client expects a response indication that the
	 *                       write operation was successful.
	 * @param offset         Offset into the value of the descriptor at which the
	 *                       value was written
	 * @param value          Value to be written to the descriptor.
	 */
	@Override
	public final void onDescriptorWriteRequest(BluetoothDevice device, int requestId, BluetoothGattDescriptor descriptor,
	                                           boolean preparedWrite, boolean responseNeeded, int offset,
	                                           byte[] value) {
		super.onDescriptorWriteRequest(device, requestId, descriptor, preparedWrite, responseNeeded, offset, value);
		Logger.debug("BTGaatPeripheralServiceonDescriptorWriteRequest ");
	}

	/**
	 * @param device    Previously connected device
	 * @param requestId Id of the request. This needs to be returned in the related response
	 *                  using {@link android.bluetooth.BluetoothGattServer#sendResponse}.
	 * @param execute   Execute the prepared write if it was set to true, else cancel with false.
	 */
	@Override
	public final void onExecuteWrite(BluetoothDevice device, int requestId, boolean execute) {
		synchronized (peripheral) {
			super.onExecuteWrite(device, requestId, execute);

			Logger.debug("BTGaatPeripheralService BluetoothGattServerCallback.onExecuteWrite requestId " + requestId + " execute = " + execute);

			// Success requires something buffered. An empty or unset buffer answers with
			// GATT_FAILURE.
			if (receivedValue != null && receivedValue.length() > 0) {
				//A prepared writeCharacteristic has taken place, and this is overall end of prepared writeCharacteristic.
				peripheral.gattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, 0, null);

				// When execute is false the write is cancelled, so the buffer is still
				// acknowledged but dropped without delivery.
				if (execute) {
					deliverMessage();
				}
			} else {
				//A prepared writeCharacteristic has been attempted but nothing has been transmitted.
				peripheral.gattServer.sendResponse(device, requestId, BluetoothGatt.GATT_FAILURE, 0, null);
			}

			//Reset value, from here we should have given an error or received the delivered value. Clear temp storage again.
			receivedValue = "";
		}
	}

	/**
	 * @param device Previously connected device.
	 * @param status Status of the set notification request.
	 */
	@Override
	public final void onNotificationSent(BluetoothDevice device, int status) {
		super.onNotificationSent(device, status);
		Logger.debug("BTGaatPeripheralServiceonNotificationSent ");
	}

	/**
	 * @param device Previously connected device.
	 * @param mtu    Maximum transmission unit (MTU) size in bytes
	 */
	@Override
	public final void onMtuChanged(BluetoothDevice device, int mtu) {
		super.onMtuChanged(device, mtu);
		Logger.debug("BTGaatPeripheralServiceonMtuChanged ");
	}

	/**
	 * @param device The remote device that requested the PHY update
	 * @param txPhy  the transmitter PHY in use.
	 * @param rxPhy  the receiver PHY in use.
	 * @param status {@link android.bluetooth.BluetoothGatt#GATT_SUCCESS} if the operation was
	 *               successful.
	 */
	@Override
	public final void onPhyUpdate(BluetoothDevice device, int txPhy, int rxPhy, int status) {
		super.onPhyUpdate(device, txPhy, rxPhy, status);
		Logger.debug("BTGaatPeripheralServiceonPhyUpdate ");
	}

	/**
	 * @param device Previously connected device.
	 * @param txPhy  the transmitter PHY in use.
	 * @param rxPhy  the receiver PHY in use.
	 * @param status {@link android.bluetooth.BluetoothGatt#GATT_SUCCESS} if the operation was
	 *               successful.
	 */
	@Override
	public final void onPhyRead(BluetoothDevice device, int txPhy, int rxPhy, int status) {
		super.onPhyRead(device, txPhy, rxPhy, status);
		Logger.debug("BTGaatPeripheralServiceonPhyRead ");
	}
}

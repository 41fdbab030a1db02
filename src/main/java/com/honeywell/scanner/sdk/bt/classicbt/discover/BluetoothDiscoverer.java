package com.honeywell.scanner.sdk.bt.classicbt.discover;

import android.bluetooth.BluetoothAdapter;

import com.honeywell.scanner.sdk.bt.classicbt.utils.BTDeviceConnectionException;
import com.honeywell.scanner.sdk.bt.classicbt.utils.IBTConst;

/**
 * Starts Bluetooth discovery of nearby devices.
 *
 */
public class BluetoothDiscoverer implements IBTConst
{

	/**
	 * Start Bluetooth discovery. The result is reported through
	 * DiscoveryHandler.discoveryError: 1 when Bluetooth is not available,
	 * 2 when Bluetooth is not enabled, 0 when discovery has been started.
	 *
	 * @param handler receives the result code
	 */
	public static void findDevice(DiscoveryHandler handler) throws BTDeviceConnectionException, InterruptedException
	{
		// Codes 1 and 2 return before any discovery call is made, so no scan is started when
		// either is reported.
		BluetoothAdapter bluetoothAdapter = BluetoothAdapter
				.getDefaultAdapter();
		if (bluetoothAdapter == null)
		{
			handler.discoveryError(1);
			return;
		} else if (!bluetoothAdapter.isEnabled())
		{
			handler.discoveryError(2);
			return;
		}

		if(bluetoothAdapter.isDiscovering())
			bluetoothAdapter.cancelDiscovery();

		BluetoothAdapter.getDefaultAdapter().startDiscovery();
		// Code 0 means discovery was requested, not that any device was found.
		handler.discoveryError(0);

	}

	/**
	 * Cancel bluetooth discovery
	 */
	public static void CancelDiscovery()
	{
		BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
	}
}

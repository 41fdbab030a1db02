/*
 * Manages a classic Bluetooth serial link to a barcode scanner through one shared instance, which
 * initialize(Context) must create before getInstance returns anything. Discovery runs in two
 * layers: BtReceiver filters the system's found-device broadcasts, then btDiscoveryHandler removes
 * duplicates into discoveredBTDevice and reports each new device to the scan callback.
 * connectDevice opens the link on a worker thread, sends an info query, and loops reading bytes
 * into DataCollection. DataCollection parses the bytes and calls back onDataReceived, which passes
 * each packet to the registered ConnectionCallback list as raw bytes or by packet type. The
 * bReceiveThreadRuning flag is shared by the read loop, disconnect, cancel, destroy and the native
 * firmware flash.
 */
package com.honeywell.scanner.sdk.bt.classicbt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.Log;

import com.honeywell.scanner.sdk.bt.BTDevice;
import com.honeywell.scanner.sdk.bt.BTDeviceFoundCallBack;
import com.honeywell.scanner.sdk.bt.classicbt.connect.BluetoothDeviceConnection;
import com.honeywell.scanner.sdk.bt.classicbt.discover.BluetoothDiscoverer;
import com.honeywell.scanner.sdk.bt.classicbt.discover.DiscoveryHandler;
import com.honeywell.scanner.sdk.bt.classicbt.utils.BTDeviceConnectionException;
import com.honeywell.scanner.sdk.common.CommandBuilder;
import com.honeywell.scanner.sdk.common.ConnectionCallback;
import com.honeywell.scanner.sdk.common.DeviceBTConnection;
import com.honeywell.scanner.sdk.common.DeviceInfo;
import com.honeywell.scanner.sdk.common.FlashReturnCodes;
import com.honeywell.scanner.sdk.common.ReturnCode;
import com.honeywell.scanner.sdk.dataparser.BarcodeData;
import com.honeywell.scanner.sdk.dataparser.BtnNotifyData;
import com.honeywell.scanner.sdk.dataparser.DataCollection;
import com.honeywell.scanner.sdk.dataparser.DataParserReceiveDataCallback;
import com.honeywell.scanner.sdk.dataparser.MenuData;
import com.honeywell.scanner.sdk.dataparser.MenuHandler;
import com.honeywell.scanner.sdk.dataparser.SData;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The one live object is kept in mInstance, and it is also DataCollection's listener, so packets
 * parsed from the read loop's bytes come back into onDataReceived.
 */
public final class DeviceClassicBTConnection extends DeviceBTConnection
		implements DataParserReceiveDataCallback {
	private static final String TAG = "ClassicBT Connection";
	private static DeviceClassicBTConnection mInstance = null;
	/**
	 * Must be set before the constructor runs, because the constructor registers the broadcast
	 * receiver only when a context exists.
	 */
	private static Context m_Context = null;

	/**
	 * Receives both ACTION_FOUND and ACTION_DISCOVERY_FINISHED, because the constructor registers
	 * this one receiver under two filters.
	 */
	class BtReceiver extends BroadcastReceiver {
		private BtReceiver() {}

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (BluetoothDevice.ACTION_FOUND.equals(action)) {
				//发现设备
				BluetoothDevice device = intent
						.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				// Devices whose major class is audio/video, computer or phone are skipped, and
				// every other class falls through to the type checks below.
				if (device.getBluetoothClass().getMajorDeviceClass() == BluetoothClass.Device.Major.AUDIO_VIDEO) {
					//音频
				} else if (device.getBluetoothClass().getMajorDeviceClass() == BluetoothClass.Device.Major.COMPUTER) {
					//计算机
				} else if (device.getBluetoothClass().getMajorDeviceClass() == BluetoothClass.Device.Major.PHONE) {
					//电话
				} else if (device != null) {
					//设备不为空
					String Name = device.getName();
					int Type = device.getType();
					// Only classic or dual-mode devices that have a name get past this check, so
					// LE-only devices and unnamed devices are never reported.
					if ((device.getType() == BluetoothDevice.DEVICE_TYPE_CLASSIC)
							|| (device.getType() == BluetoothDevice.DEVICE_TYPE_DUAL)) {
						//蓝牙类型为3.x，或双模
						if (device.getName() != null) {
							//设备名称不为空
							if (MacAddress == null || MacAddress.isEmpty()) {
								//直接添加所有设备
								BTDevice tmpDevice = new BTDevice(
										device.getAddress(), device.getName());
								// With no MacAddress filter, each qualifying device is handed to
								// btDiscoveryHandler, which drops any address it has already seen.
								btDiscoveryHandler.deviceFound(tmpDevice);
							}
							// With a filter set, only a device whose address string is exactly
							// equal (compareTo returns 0, case-sensitive) is reported.
							if (MacAddress != null && !MacAddress.isEmpty()) {
								//如果不是空的
								if (device.getAddress().compareTo(MacAddress) == 0) {
									BTDevice tmpDevice = new BTDevice(
											device.getAddress(), device.getName());
									btDiscoveryHandler.deviceFound(tmpDevice);
								}
							}
						}
					}
				}
			} else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
				// destroy sets btDiscoveryHandler to null, so a finish broadcast that arrives
				// afterwards is ignored.
				if (btDiscoveryHandler != null)
					btDiscoveryHandler.discoveryFinished();
			}
		}
	}

	/**
	 * Returns true only when a connection object exists and reports itself connected.
	 */
	private boolean isBluetoothConnected() {
		if (sey_device_Connection != null)
			if (sey_device_Connection.isConnected())
				return true;
		return false;
	}

	private void sendDataToBluetooth(byte[] data, int count) {
		try {
			// Writes the whole array in one call.
			sey_device_Connection.outputStream.write(data, 0, data.length);
			StringBuilder format = new StringBuilder();
			int n = 0;
			// Builds a hex dump for the log with a space after every fourth byte, so the bytes 01
			// 02 03 04 05 are logged as "01020304 05".
			for (byte c : data) {
				format.append(String.format("%02x", c));
				n++;
				if ((n % 4) == 0)
					format.append(" ");
			}
			Log.d("HWFLASHLOG sendDataToBluetooth", format.toString());
		} catch (IOException e) {
			e.printStackTrace();
			Log.d("HWFLASHLOG", "AAR - sendDataToBluetooth: Exception");
		}
	}

	/**
	 * Polls available() every 10 ms for at most 1000 rounds, which is about 10 s, then reads
	 * numberOfCharacters bytes, or fewer at end of stream, to the start of dataOut. Bytes beyond
	 * them stay in the stream. If none arrived before the timeout, dataOut is left unchanged.
	 */
	private void receiveDataToBluetooth(ByteBuffer dataOut, int numberOfCharacters) {
		try {
			int count = 1000;
			int bytesAvailable = 0;
			do {
				bytesAvailable = sey_device_Connection.inputStream.available();
				if (bytesAvailable != 0) {
					break;
				}
				Thread.sleep(10); //Sleep for 10ms
				count--;
				if (count == 0) {
					Log.d("HWFLASHLOG", "*** (count == 0), Break");
					break;
				}
			} while (true);
			Log.d("HWFLASHLOG", "***numberOfCharacters: " + numberOfCharacters);
			Log.d("HWFLASHLOG", "***bytes Available: " + bytesAvailable);
			// Reads only when bytes appeared before the timeout, and the loop below keeps reading
			// until numberOfCharacters bytes arrive or read returns -1.
			if (bytesAvailable != 0) {
				byte[] data = new byte[numberOfCharacters];
				int total = 0;
				while (total < numberOfCharacters) {
					int n = sey_device_Connection.inputStream.read(data, total, numberOfCharacters - total);
					if (n < 0) {
						break;
					}
					total += n;
				}
				Log.d("HWFLASHLOG", "AAR - receiveDataToBluetooth : " + new String(data, 0, total));
				// Rewinding puts the bytes at index 0, and afterwards the buffer's position equals
				// total.
				dataOut.rewind();
				dataOut.put(data, 0, total);
			}
		}
		catch(Exception e)
		{
			Log.d("HWFLASHLOG", e.getMessage());
		}
	}

	/**
	 * Holds the last progress value stored by sendFwDownloadPercentToJava, and
	 * getFirmwareDownlaodPercent returns it.
	 */
	private int firmwareDownloadPercent = 0;
	private void sendFwDownloadPercentToJava(int progress) {
		firmwareDownloadPercent = progress;
	}

	@Override
	public final int getFirmwareDownlaodPercent() {
		return firmwareDownloadPercent;
	}

	/**
	 * Transfer chunk size in kilobytes, 1 by default, read through receiveBufferSizeFromJava and
	 * replaced by setFwTransferBufferSize.
	 */
	private int firmwareTransferBufferSizeInKB = 1;
	private int receiveBufferSizeFromJava() {
		return firmwareTransferBufferSizeInKB;
	}

	@Override
	public final void setFwTransferBufferSize(int size)
	{
		firmwareTransferBufferSizeInKB = size;
	}

	@Override
	public final FlashReturnCodes flashFirmwareSeychelles(String filename) {
		Log.d("HWFLASHLOG", "flashFirmwareSeychelles - Classic - Start");
		// Clearing the flag lets the connect worker's read loop stop at its next check while the
		// native flashFirmware runs.
		bReceiveThreadRuning = false;
		int rc = flashFirmware(filename);
		Log.d("HWFLASHLOG", "flashFirmwareSeychelles - Classic - End");
		bReceiveThreadRuning = true;
		// The native integer result is converted to the SDK's FlashReturnCodes value.
		return FlashReturnCodes.valueOf(rc);
	}
	/**
	 * The single open link, created in connectDevice and set to null by disconnectDevice and by
	 * destroy.
	 */
	private BluetoothDeviceConnection sey_device_Connection;
	/**
	 * A copy-on-write list, so broadcast-thread additions cannot break an iteration in progress in
	 * deviceFound or findPeripheral.
	 */
	private List<BTDevice> discoveredBTDevice = null;
	private boolean isRegisterReceiver = false;
	private BTDeviceFoundCallBack mDeviceFoundCallBack = null;
	  /**
	   * A copy-on-write list, so listeners can be added or removed while a dispatch loop is
	   * iterating.
	   */
	  private List<ConnectionCallback> mConnectionCallBackList = new CopyOnWriteArrayList<ConnectionCallback>();
	/**
	 * The connect worker's read loop runs only while this is true.
	 */
	private boolean bReceiveThreadRuning = false;
	/**
	 * bScaning marks a scan in progress, and bStopScanRequested lets stopScan end the timed wait
	 * early; both are handed off under Scanninglock.
	 */
	private boolean bScaning = false;
	private boolean bStopScanRequested = false;
	private final Object Scanninglock = new Object();
	/**
	 * Pairs the wait in sendRawData(data, response) with the notify in onDataReceived that
	 * delivers a tag reply.
	 */
	private final Object RfidReadlock = new Object();
	private BtReceiver btReceiver;

	private DiscoveryHandler btDiscoveryHandler = new DiscoveryHandler() {
		@Override
		public void discoveryError(int errorCode) {
			Log.d(TAG, "discoveryError");
		}

		@Override
		public void discoveryFinished() {
			if (mDeviceFoundCallBack != null)
				mDeviceFoundCallBack.onScanStatus(1);
			Log.d(TAG, "discoveryFinished");
		}

		@Override
		public void deviceFound(BTDevice device) {
			// Devices are compared by address, so the first report of an address wins and later
			// reports of it are ignored.
			Boolean bInList = false;
			for (BTDevice item : discoveredBTDevice) {
				if (item.getAddress().equals(device.getAddress())) {
					bInList = true;
					break;
				}
			}
			if (bInList == true) {
				return;
			}
			discoveredBTDevice.add(device) ;
			if (mDeviceFoundCallBack != null)
				mDeviceFoundCallBack.onPeripheralFound(device);
			Log.d(TAG, "foundDevice");
		}
	};

	/**
	 * 0 means parsed packets are dispatched by type, and 1 means every packet's raw bytes are
	 * passed on unchanged.
	 */
	private int m_ReceivedDataMode = 0x00;
	private DataCollection mDataCollection;
	private DeviceInfo mScannerInfo;

	/**
	 * One receiver instance is registered under both filters, and isRegisterReceiver records this
	 * so destroy unregisters it only once.
	 */
	DeviceClassicBTConnection() {
		discoveredBTDevice = new CopyOnWriteArrayList<BTDevice>();
		IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
		IntentFilter discoveryFilter = new IntentFilter(
				BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		if (m_Context != null) {
			btReceiver = new BtReceiver();
			m_Context.registerReceiver(btReceiver, filter);
			m_Context.registerReceiver(btReceiver, discoveryFilter);
			isRegisterReceiver = true;
		}
		mDataCollection = new DataCollection();
		mDataCollection.setListener(this);
		mScannerInfo = new DeviceInfo();
	}

	/**
	 * Stores the context first so the new instance can register its receiver.
	 */
	public static void initialize(Context context) {
		m_Context = context;
		mInstance = new DeviceClassicBTConnection();
	}

	public static final DeviceClassicBTConnection getInstance() {
		return mInstance;
	}

	@Override
	public final BTDevice[] getPeripherals() {
		// Returns null, not an empty array, when nothing has been found.
		if (discoveredBTDevice == null || discoveredBTDevice.size() <= 0)
			return null;
		return discoveredBTDevice
				.toArray(new BTDevice[0]);
	}

	@Override
	public final BTDevice findPeripheral(String address) {
		// Linear search by address, and address must not be null because equals is called on it.
		if (discoveredBTDevice != null) {
			ListIterator<BTDevice> iter = discoveredBTDevice.listIterator();
			while (iter.hasNext()) {
				BTDevice tmpDevice = iter.next();
				if (address.equals(tmpDevice.getAddress()))
					return tmpDevice;
			}
		}
		return null;
	}

	@Override
	public final void removeAllPeripherals() {
		if (discoveredBTDevice != null)
			discoveredBTDevice.clear();
	}

	@Override
	public final void destroy() {
		// Stops the read loop, unregisters the receiver, drops lists and callbacks, and closes the
		// link; getPeripherals returns null afterwards.
		bReceiveThreadRuning = false;
		if ((isRegisterReceiver) && (m_Context != null)) {
			m_Context.unregisterReceiver(btReceiver);// 取消接收器
			isRegisterReceiver = false;
		}
		if (discoveredBTDevice != null) {
			discoveredBTDevice.clear();
			discoveredBTDevice = null;
		}
		btDiscoveryHandler = null;
		mDeviceFoundCallBack = null;
		if (mConnectionCallBackList != null) {
			mConnectionCallBackList.clear();
			mConnectionCallBackList = null;
		}
		if (sey_device_Connection != null) {
			try {
				sey_device_Connection.close();
			} catch (BTDeviceConnectionException e) {
				e.printStackTrace();
			}
		}
		sey_device_Connection = null;
		bReceiveThreadRuning = false;
	}

	@Override
	public final boolean isBluetoothEnabled() {
		BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		return bluetoothAdapter.isEnabled();
	}

	@Override
	public final ReturnCode startScanDevice(final int timeoutMs, BTDeviceFoundCallBack callBack) {
		// Returns Success at once while discovery and the timeout run on a worker thread that has
		// its own Looper.
		mDeviceFoundCallBack = callBack;
		bStopScanRequested = false;
		bScaning = true;
		if (discoveredBTDevice != null)
			discoveredBTDevice.clear();
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The Looper prepared here is quit in the finally block, whether discovery starts
				// or throws.
				Looper.prepare();
				try {
					BluetoothDiscoverer.findDevice(btDiscoveryHandler);
					if (mDeviceFoundCallBack != null)
						mDeviceFoundCallBack.onScanStatus(0);
					synchronized (Scanninglock) {
						try {
							// Waits up to timeoutMs unless a stop was already requested, and
							// stopScan's notify wakes it early; under Java's wait rules a
							// timeoutMs of 0 waits until notified.
							if (!bStopScanRequested)
								Scanninglock.wait(timeoutMs);
							// After the timeout or a stop, discovery is cancelled and status 1 is
							// reported once, with bScaning cleared.
							if (bScaning == true) {
								BluetoothDiscoverer.CancelDiscovery();
								bScaning = false;
								if (mDeviceFoundCallBack != null)
									mDeviceFoundCallBack.onScanStatus(1);
							}
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				} catch (BTDeviceConnectionException e) {
					Log.e("ClassicBT Connection", e.getMessage());
				} catch (InterruptedException e) {
					Log.e("ClassicBT Connection", e.getMessage());
				} finally {
					Looper myLooper = Looper.myLooper();
					myLooper.quit();
				}
			}
		}).start();
		return ReturnCode.Success;
	}

	@Override
	public final void stopScan() {
		// Does nothing when no scan is running; otherwise it sets the request flag and wakes the
		// scan thread under the same lock.
		if (bScaning == false)
			return;
		synchronized (Scanninglock) {
			bStopScanRequested = true;
			Scanninglock.notify();
		}
	}

	@Override
	public final void cancelConnect() {
		if (sey_device_Connection != null) {
			try {
				sey_device_Connection.close();
				bReceiveThreadRuning = false;
			} catch (BTDeviceConnectionException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public final void removePeripheral(BTDevice peripheral) {
		if ((discoveredBTDevice == null) || discoveredBTDevice.size() <= 0)
			return;
		discoveredBTDevice.remove(peripheral);
	}

	@Override
	public final void addConnectionListener(ConnectionCallback callback) {
		if (mConnectionCallBackList != null) {
			boolean bFound = false;
			ListIterator<ConnectionCallback> iterObj = mConnectionCallBackList.listIterator();
			while (iterObj.hasNext())
			{
				if (iterObj.next() == callback) {
					bFound = true;
					break;
				}
			}
			if (!bFound)
				mConnectionCallBackList.add(callback);
		}
	}

	@Override
	public final void removeConnectionListener(ConnectionCallback callback) {
		if (mConnectionCallBackList != null) {
			mConnectionCallBackList.remove(callback);
		}
	}

	@Override
	public final void removeAllConnectionListener() {
		if (mConnectionCallBackList != null) {
			mConnectionCallBackList.clear();
		}
	}

	@Override
	public final ReturnCode connectDevice(final BTDevice peripheral) {
		// Stops any running scan and pauses for 100 ms before the worker thread opens the link.
		stopScan();
		try {
			Thread.sleep(100);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				// An existing connection object is reused, so peripheral's address is used only
				// when no connection object exists.
				if (sey_device_Connection == null) {
					sey_device_Connection = new BluetoothDeviceConnection(peripheral.getAddress());
				}
				try {
					sey_device_Connection.open();
					// The peripheral is saved as the last connected device only after open
					// succeeds.
					saveConnectedPeripheral(peripheral);
					bReceiveThreadRuning = true;
				}
				catch (BTDeviceConnectionException e)
				{
					e.printStackTrace();
					Log.e("ClassicBT Connection", e.getMessage());
					// Each listener is told about an open failure with status -1 and the exception
					// message.
					if (mConnectionCallBackList != null) {
						ListIterator<ConnectionCallback> iterObj = mConnectionCallBackList.listIterator();
						while (iterObj.hasNext()) {
							ConnectionCallback callBack = iterObj.next();
							if (callBack != null)
								callBack.onConnectionStatus(-1, e.getMessage(), null);
						}
					}
				}
				// When connected, the info query is sent first and then each listener receives
				// status 3.
				if (!sey_device_Connection.isConnected())
					bReceiveThreadRuning = false;
				else
				{
					initScanenrCommand();

					if (mConnectionCallBackList != null) {
						ListIterator<ConnectionCallback> iterObj = mConnectionCallBackList.listIterator();
						while (iterObj.hasNext()) {
							ConnectionCallback callBack = iterObj.next();
							if (callBack != null)
								callBack.onConnectionStatus(3, "Connected", null);
						}
					}
				}
				// Each read's bytes go to DataCollection, which calls onDataReceived once a packet
				// is complete; a connection error calls disconnectDevice, which clears the flag
				// and ends the loop.
				while (bReceiveThreadRuning == true) {
					try {
						try {
							// 读取信息
							byte[] data = sey_device_Connection.read();
							Log.d("HWFLASHLOG", "###### Shouldn't be here!");
							if (mDataCollection != null) {
								if (data.length != 0) {
									Log.d(TAG, String.format("data.length= %d", data.length));
									mDataCollection.insetData(data);
								}
							}
						} catch (BTDeviceConnectionException e) {
							disconnectDevice();
							e.printStackTrace();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}).start();
		return ReturnCode.Success;
	}

	@Override
	public final ReturnCode disconnectDevice() {
		// State 0 means not connected, and in that case Success is returned with nothing to close.
		if (getConnectionState() == 0)
			return ReturnCode.Success;
		try {
			bReceiveThreadRuning = false;
			if (sey_device_Connection != null) {
				sey_device_Connection.close();
				// Listeners receive status 0 only when the close really left the link
				// disconnected.
				if ((mConnectionCallBackList != null) && (getConnectionState() == 0)) {
					ListIterator<ConnectionCallback> iterObj = mConnectionCallBackList.listIterator();
					while (iterObj.hasNext()) {
						ConnectionCallback callBack = iterObj.next();
						if (callBack != null)
							callBack.onConnectionStatus(0, "Disconnected", null);
					}
				}
				sey_device_Connection = null;
			}
		} catch (Exception e) {

		}
		return ReturnCode.Success;
	}

	@Override
	public final int getConnectionState() {
		// These values match the status codes sent to listeners: 3 for connected and 0 for
		// disconnected.
		if ((sey_device_Connection != null) && sey_device_Connection.isConnected() == true)
			return 3;
		else
			return 0;
	}

	@Override
	public final ReturnCode setConfiguration(CommandBuilder builder) {
		// Only a null builder gives an error, and Success is also returned when there is no link
		// or the write fails.
		if (builder == null)
			return ReturnCode.Error_Parameter;
		if (sey_device_Connection != null) {
			byte[] data = builder.buildMenuCommand();
			try {
				sey_device_Connection.write(data);
			} catch (BTDeviceConnectionException e) {
				e.printStackTrace();
			}
		}
		return ReturnCode.Success;
	}

	@Override
	public final ReturnCode setReceivedDataMode(int mode) {
		// Only 0 and 1 are accepted, and the mode is passed to DataCollection as well so its
		// parsing matches.
		if ((mode != 0) && (mode != 1))
			return ReturnCode.Error_Parameter;
		m_ReceivedDataMode = mode;
		mDataCollection.setReceiveMode(mode);
		return ReturnCode.Success;
	}

	@Override
	public final int getReceivedDataMode() {
		return m_ReceivedDataMode;
	}

	@Override
	public final ReturnCode sendMenuCommand(String menuCommand) {
		// A command shorter than six characters is sent as a single zero byte; "ABC", for example,
		// sends {0}.
		byte[] data = new byte[1];
		if (menuCommand.length() >= 6) {
			String  cmdStr = MenuHandler.buildMenuCmd(menuCommand);
			data = cmdStr.getBytes();
		}
		if (sey_device_Connection != null) {
			try {
				sey_device_Connection.write(data);
			} catch (BTDeviceConnectionException e) {
				e.printStackTrace();
			}
		}
		return ReturnCode.Success;
	}

	@Override
	public final ReturnCode sendMenuCommand(String menuCommand, boolean waitForResponse) {
		byte[] data = new byte[1];
		String cmdStr = new String();;
		if (menuCommand.length() >= 6) {
			// The last byte argument is 1 when a reply is wanted and 0 when it is not.
			if (waitForResponse)
				cmdStr = MenuHandler.buildMenuCmd(menuCommand, (byte) 0, (byte) 1);
			else
				cmdStr = MenuHandler.buildMenuCmd(menuCommand, (byte) 0, (byte) 0);
			data = cmdStr.getBytes();
		}
		if (sey_device_Connection != null) {
			try {
				sey_device_Connection.write(data);
			} catch (BTDeviceConnectionException e) {
				e.printStackTrace();
			}
		}
		return ReturnCode.Success;
	}

	@Override
	public final ReturnCode sendRawData(byte[] data) {
		// An empty array is rejected before any write.
		if (data.length == 0)
			return ReturnCode.Error_Parameter;
		if (sey_device_Connection != null) {
			try {
				sey_device_Connection.write(data);
			} catch (BTDeviceConnectionException e) {
				e.printStackTrace();
			}
		}
		return ReturnCode.Success;
	}

	@Override
	public final ReturnCode sendRawData(byte[] data, byte[] response) {
		// The wait releases RfidReadlock so onDataReceived can store the tag data and notify;
		// without a reply within 3000 ms, NO_Instance is returned.
		synchronized (RfidReadlock) {
			if (data.length == 0)
				return ReturnCode.Error_Parameter;
			if (sey_device_Connection != null) {
				try {
					sey_device_Connection.write(data);
					try {
						// Cleared before waiting so tag data from an earlier exchange is not taken
						// as this reply.
						rfidTagdata = null;
						RfidReadlock.wait(3000);
						if (rfidTagdata != null) {
							byte[] readFromTag = new byte[rfidTagdata.getByteData().length];
							byte[] originByte = rfidTagdata.getByteData();
							// response must hold at least as many bytes as the tag data, which is
							// copied from index 0.
							for (int i = 0; i < rfidTagdata.getByteData().length; i++) {
								response[i] = originByte[i];
							}
						} else
							return ReturnCode.NO_Instance;
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				} catch (BTDeviceConnectionException e) {
					e.printStackTrace();
				}
			}
			return ReturnCode.Success;
		}
	}

	/**
	 * When true, barcode packets go to a waiting sendRawData(data, response) call and not to the
	 * listeners.
	 */
	private boolean mfbSyncRead = false;
	@Override
	public final void SetSyncFlag(boolean isSync){
		mfbSyncRead = isSync;
	}
	@Override
	public final boolean GetSyncFlag(){
		return mfbSyncRead;
	}
	private BarcodeData rfidTagdata;
	@Override
	public final void onDataReceived(SData barcodeData) {
		Log.d(TAG, "onDataReceived SDataType " + barcodeData.mDataType);

		// In raw mode every packet is forwarded as bytes, whatever its type.
		if (m_ReceivedDataMode == 1) {
			//callBack with original byte data
			if (mConnectionCallBackList != null) {
				ListIterator<ConnectionCallback> iterObj = mConnectionCallBackList.listIterator();
				while (iterObj.hasNext()) {
					ConnectionCallback callBack = iterObj.next();
					if (callBack != null)
						callBack.onUnProcessedDataReceived(barcodeData.getByteData());
				}
			}
		} else {
			// Only types 8 (button), 3 (menu reply) and 1 (barcode) are handled, and other types
			// are dropped.
			switch (barcodeData.mDataType) {
				case 8: {
					// button notification
					BtnNotifyData btnData = (BtnNotifyData) barcodeData;
					if (mConnectionCallBackList != null) {
						ListIterator<ConnectionCallback> iterObj = mConnectionCallBackList.listIterator();
						while (iterObj.hasNext()) {
							ConnectionCallback callBack = iterObj.next();
							if (callBack != null)
								callBack.OnButtonPressedReceived(btnData);
						}
					}
					Log.d(TAG, "Receive button press " + (int) btnData.mBtnNofication);
					break;
				}
				case 3: {
					// menu command response
					MenuData menuData = (MenuData) barcodeData;
					Log.d(TAG, "Receive menu data " + barcodeData.getByteData());
					String menuCommandReturn = new String(menuData.getByteData());
					String tempString = new String(menuCommandReturn);
					// A reply containing "P_INFO", such as the answer to initScanenrCommand's
					// query, updates mScannerInfo and goes to onGetScannerInfo.
					if (tempString.indexOf("P_INFO") != -1) {
						// Get scanner information
						mScannerInfo.insertInfo(menuData);
						if (mConnectionCallBackList != null) {
							ListIterator<ConnectionCallback> iterObj = mConnectionCallBackList.listIterator();
							while (iterObj.hasNext()) {
								ConnectionCallback callBack = iterObj.next();
								if (callBack != null)
									callBack.onGetScannerInfo(mScannerInfo);
							}
						}
					} else {
						if (mConnectionCallBackList != null) {
							ListIterator<ConnectionCallback> iterObj = mConnectionCallBackList.listIterator();
							while (iterObj.hasNext()) {
								ConnectionCallback callBack = iterObj.next();
								if (callBack != null)
									callBack.onMenuCommandReceived(menuData);
							}
						}
					}
					break;
				}
				case 1: {
					// barcode data
					BarcodeData btData = (BarcodeData) barcodeData;
					// Barcode fields are static on BarcodeData; when the text contains "EVT:TAG"
					// anywhere, its first nine characters are removed.
					if (BarcodeData.mRealBarCode.contains("EVT:TAG")) {
						BarcodeData.mRealBarCode = BarcodeData.mRealBarCode.substring(9);
					}
					// Text containing "OK>" is not delivered, either to the listeners or to a sync
					// waiter.
					if (!BarcodeData.mRealBarCode.contains("OK>"))
					{
						if (GetSyncFlag() == false) {
							if (mConnectionCallBackList != null) {
								ListIterator<ConnectionCallback> iterObj = mConnectionCallBackList.listIterator();
								while (iterObj.hasNext()) {
									ConnectionCallback callBack = iterObj.next();
									if (callBack != null)
										callBack.onBarcodeDataReceived(btData, null);
								}
							}
							Log.d(TAG, "Receive barcode aidId " + BarcodeData.mAimID + " CodeId " + (int) BarcodeData.mCodeId + " barcode " + BarcodeData.mRealBarCode);
						} else {
							//Notify receive tag data while get rfid tag data;
							synchronized (RfidReadlock) {
								rfidTagdata = (BarcodeData) barcodeData;
								RfidReadlock.notify();
							}
						}
					}
					break;
				}
			}
		}
	}

	/**
	 * Preferences file that holds the last connection under the keys classic_name and
	 * classic_address.
	 */
	private String fileName = "connectedPeripheral";
	@Override
	public final BTDevice getLastConnectedDevice() {
		SharedPreferences preferences = m_Context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		String name = preferences.getString("classic_name", null);
		String address = preferences.getString("classic_address", null);
		// Returns a device only when both name and address have been stored.
		if (name != null && address != null) {
			return new BTDevice(address, name);
		}
		return null;
	}

	private void saveConnectedPeripheral(BTDevice peripheral) {
		SharedPreferences preferences = m_Context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("classic_name", peripheral.getName());
		editor.putString("classic_address", peripheral.getAddress());

		// commit writes synchronously on the connect worker thread before the read loop starts.
		editor.commit();
		Log.d(TAG, "Save connected peripheral name " + peripheral.getName()
				+ " address " + peripheral.getAddress());
	}
	/**
	 * Address filter used by BtReceiver, where null or empty means every qualifying device is
	 * reported.
	 */
	public static String MacAddress = null;
	private void initScanenrCommand() {
		// Asks for scanner information with the wait-for-response byte set to 1, and the reply
		// comes back through the P_INFO branch of onDataReceived.
		String cmdStr = MenuHandler.buildMenuCmd("P_INFO;DECHDR1", (byte) 0, (byte) 1);
		byte[] data = cmdStr.getBytes();
		sendRawData(data);
	}

	/**
	 * Implemented in the native library loaded below, with its result converted in
	 * flashFirmwareSeychelles.
	 */
	private native int flashFirmware(String filename);
	static {
		// Runs when the class loads, and a missing library throws UnsatisfiedLinkError at that
		// point.
		System.loadLibrary("edb065");
	}
}

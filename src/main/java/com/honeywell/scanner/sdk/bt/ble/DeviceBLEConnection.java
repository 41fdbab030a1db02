/*
 * Wraps a BLE transport manager (mTio) as a process-wide DeviceBTConnection, and initialize must
 * run first to create the instance and store the context used for saved-device lookups. Scanning
 * fills a list of found peripherals. Connecting picks one of them by address, and connection
 * events arrive back through the TIO callbacks, which forward status to every registered
 * ConnectionCallback. Incoming bytes go into a DataCollection parser, whose parsed records return
 * through onDataReceived(SData) and are sent on by record type or, in receive mode 1, as raw
 * bytes. The scan timer shares a generation counter under Scanninglock, and the blocking tag read
 * shares a result slot with the data callback under RfidReadlock.
 */
package com.honeywell.scanner.sdk.bt.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.honeywell.scanner.sdk.bt.BTDevice;
import com.honeywell.scanner.sdk.bt.BTDeviceFoundCallBack;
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
import java.lang.reflect.Method;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DeviceBLEConnection extends DeviceBTConnection implements TIOManagerCallback, TIOConnectionCallback, DataParserReceiveDataCallback {

    private static final String TAG = "BLE Connection";

    /**
     * Replaced by each initialize call and set back to null by destroy, so getInstance returns
     * null before the first initialize and after destroy.
     */
    private static DeviceBLEConnection mInstance = null;
    private TIOManager mTio;

    /**
     * Copy-on-write lets callbacks iterate over a snapshot while listeners are added or removed on
     * other threads, without ConcurrentModificationException.
     */
    private List<ConnectionCallback> mConnectionCallBackList = new CopyOnWriteArrayList<ConnectionCallback>();
    private BTDeviceFoundCallBack mDeviceFoundCallBack;

    private static final int PERMITIONS_REQUEST_ACCESS_COARSE_LOCATION = 1;

    private TIOPeripheral mPeripheral;
    private TIOConnection mConnection;
    /**
     * Peripherals reported during the current scan; startScanDevice clears it, so connectDevice
     * can only find devices seen since the last scan started.
     */
    private List<TIOPeripheral> discoveredBTDevice = new CopyOnWriteArrayList<>();
    private static Context mApplicationContext;
    /**
     * SharedPreferences file name shared by saveConnectedPeripheral and getLastConnectedDevice.
     */
    private String fileName = "connectedPeripheral";

    private final Object Scanninglock = new Object();
    private boolean bScanning = false;
    /**
     * Scan generation number, raised under Scanninglock by each startScanDevice so an older timer
     * thread can tell that it has been superseded.
     */
    private int mScanId = 0;

    private DataCollection mDataCollection;
    private DeviceInfo mScannerInfo;

    /**
     * Only 0 or 1, as enforced by setReceivedDataMode; 1 bypasses record-type dispatch in
     * onDataReceived(SData).
     */
    private int m_ReceivedDataMode = 0;

    /**
     * Interval passed to readRemoteRssi when a connection comes up.
     */
    private static final int RSSI_INTERVAL = 1670;

    /**
     * When true, parsed barcode records fill rfidTagdata for the blocking sendRawData overload
     * instead of going to listeners.
     */
    private boolean mfbSyncRead = false;
    private final Object RfidReadlock = new Object();
    /**
     * Written by onDataReceived(SData) and read by sendRawData(byte[], byte[]), both under
     * RfidReadlock.
     */
    private BarcodeData rfidTagdata;

    /**
     * Registers itself as the parser's listener, which is how parsed records reach
     * onDataReceived(SData).
     */
    public DeviceBLEConnection() {
        mTio = TIOManager.getInstance();
        if (discoveredBTDevice != null)
            discoveredBTDevice.clear();
        mDataCollection = new DataCollection();
        mDataCollection.setListener(this);
        mScannerInfo = new DeviceInfo();
    }

    /**
     * The context must be stored before the instance is built, because preference access later
     * reads mApplicationContext and the constructor fetches the manager that TIOManager.initialize
     * sets up.
     */
    public static void initialize(Context context) {
        mApplicationContext = context;
        TIOManager.initialize(mApplicationContext);
        mInstance = new DeviceBLEConnection();
    }

    public static final DeviceBTConnection getInstance() {
        return mInstance;
    }

    @Override
    public final BTDevice[] getPeripherals() {
        int i = 0;
        BTDevice[] btDevices = new BTDevice[discoveredBTDevice.size()];
        ListIterator<TIOPeripheral> iterator = discoveredBTDevice.listIterator();
        while (iterator.hasNext()) {
            TIOPeripheral peripheral = iterator.next();
            btDevices[i++] = new BTDevice(peripheral.getAddress(), peripheral.getName());
        }
        return btDevices;
    }

    @Override
    public final BTDevice findPeripheral(String mac) {
        ListIterator<TIOPeripheral> iterator = discoveredBTDevice.listIterator();
        while (iterator.hasNext()) {
            TIOPeripheral peripheral = iterator.next();
            if (peripheral.getAddress().equals(mac))
                return new BTDevice(peripheral.getAddress(), peripheral.getName());
        }
        return null;
    }

    @Override
    public final void removeAllPeripherals() {
        if (discoveredBTDevice != null)
            discoveredBTDevice.clear();
        if (mTio != null)
            mTio.removeAllPeripherals();
    }

    @Override
    public final void removePeripheral(BTDevice peripheral) {
        if (discoveredBTDevice != null) {
            ListIterator<TIOPeripheral> iterator = discoveredBTDevice.listIterator();
            while (iterator.hasNext()) {
                TIOPeripheral btDevice = iterator.next();
                if (btDevice.getAddress().equals(peripheral.getAddress()))
                    mTio.removePeripheral(btDevice);
            }
        }
    }

    @Override
    public final boolean isBluetoothEnabled() {
        if (mTio != null)
            return mTio.isBluetoothEnabled();
        return false;
    }

    @Override
    public final ReturnCode startScanDevice(final int timeoutMs, BTDeviceFoundCallBack callback) {
        if (mTio == null)
            return ReturnCode.NO_Instance;
        if (discoveredBTDevice != null)
            discoveredBTDevice.clear();
        mDeviceFoundCallBack = callback;
        if (mDeviceFoundCallBack != null)
            mDeviceFoundCallBack.onScanStatus(0);
        mTio.startScan(this);
        final int scanId;
        // Raising the id and setting the flag under the lock keeps the timer thread from seeing
        // one updated without the other.
        synchronized (Scanninglock) {
            scanId = ++mScanId;
            bScanning = true;
        }
        // Stop scanning after the timeout, or earlier when stopScan() notifies the lock
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (Scanninglock) {
                        try {
                            // If stopScan already cleared the flag before this thread took the
                            // lock, the wait is skipped and the scan stops at once; otherwise wait
                            // ends on timeout or on stopScan's notifyAll.
                            if (scanId == mScanId && bScanning)
                                Scanninglock.wait(timeoutMs);
                            // A newer scan is ended by its own timer.
                            if (scanId != mScanId)
                                return;
                            mTio.stopScan();
                            bScanning = false;
                            mDeviceFoundCallBack.onScanStatus(1);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {

                }
            }
        }).start();
        return ReturnCode.Success;
    }

    @Override
    public final void stopScan() {
        if (!bScanning)
            return;
        synchronized (Scanninglock) {
            bScanning = false;
            Scanninglock.notifyAll();
        }
    }

    @Override
    public final int getFirmwareDownlaodPercent() {
        return 0;
    }

    @Override
    public final FlashReturnCodes flashFirmwareSeychelles(String filename) {
        return FlashReturnCodes.FLASH_NOT_SUPPORTED;
    }

    @Override
    public final void setFwTransferBufferSize(int bufferSize) {
    }

    @Override
    public final void destroy() {
        if (discoveredBTDevice != null)
            discoveredBTDevice.clear();
        TIOManager.getInstance().removeAllPeripherals();
        TIOManager.getInstance().done();
        if (mConnectionCallBackList != null)
            mConnectionCallBackList.clear();
        mDeviceFoundCallBack = null;
        mPeripheral = null;
        mConnection = null;
        mInstance = null;
    }

    /**
     * Calls BluetoothDevice's hidden removeBond method by reflection; any failure is printed and
     * ignored.
     */
    private void unPairDevice(BTDevice device) {
        BluetoothDevice bTDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(device.getAddress());
        try {
            Method m = bTDevice.getClass().getMethod("removeBond");
            m.invoke(bTDevice);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final ReturnCode connectDevice(BTDevice device) {
        if (mConnection != null) {
            try {
                mConnection.disconnect();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mConnection = null;
        }
        if (bScanning) {
            stopScan();
        }
        // Reset first so a failed lookup cannot leave the previous peripheral selected.
        mPeripheral = null;
        if (discoveredBTDevice != null) {
            ListIterator<TIOPeripheral> iterator = discoveredBTDevice.listIterator();
            while (iterator.hasNext()) {
                TIOPeripheral peripheral = iterator.next();
                if (peripheral.getAddress().equals(device.getAddress())) {
                    mPeripheral = peripheral;
                    break;
                }
            }
        }
        if (mPeripheral == null)
            return ReturnCode.NO_Correct_Peripheral;
        try {
            // Any existing bond is removed before every connect attempt.
            unPairDevice(device);
            mConnection = mPeripheral.connect(this);
        } catch (Exception e) {
            onConnectFailed(mConnection, e.toString());
        }
        return ReturnCode.Success;
    }

    @Override
    public final ReturnCode disconnectDevice() {
        if (mConnection == null)
            return ReturnCode.NO_CONNECTION;
        stopRssiListener();
        try {
            mConnection.disconnect();
        } catch (Exception e) {

        }
        return ReturnCode.Success;
    }

    @Override
    public final ReturnCode setConfiguration(CommandBuilder commandBuilder) {
        if (commandBuilder == null)
            return ReturnCode.Error_Parameter;

        if (mConnection != null) {
            try {
                mConnection.transmit(commandBuilder.buildMenuCommand());
                return ReturnCode.Success;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return ReturnCode.NO_CONNECTION;
    }

    @Override
    public final ReturnCode setReceivedDataMode(int mode) {
        if (mode != 0 && mode != 1)
            return ReturnCode.Error_Parameter;
        m_ReceivedDataMode = mode;
        mDataCollection.setReceiveMode(m_ReceivedDataMode);
        return ReturnCode.Success;
    }

    @Override
    public final int getReceivedDataMode() {
        return m_ReceivedDataMode;
    }

    @Override
    public final ReturnCode sendMenuCommand(String aimid) {
        byte[] cmd = new byte[1];

        if (aimid.length() >= 6) {
            MenuHandler mhandler = new MenuHandler();
            cmd = mhandler.buildMenuCmd(aimid, (byte) 0x00, (byte) 0x01).getBytes();
        }

        if (mConnection != null) {
            try {
                mConnection.transmit(cmd);
                return ReturnCode.Success;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return ReturnCode.NO_CONNECTION;
    }

    @Override
    public final ReturnCode sendMenuCommand(String aimid, boolean saveTemp) {
        byte[] cmd = new byte[1];

        if (aimid.length() >= 6) {
            MenuHandler mhandler = new MenuHandler();
            if (saveTemp)
                cmd = mhandler.buildMenuCmd(aimid, (byte) 0x00, (byte) 0x01).getBytes();
            else
                cmd = mhandler.buildMenuCmd(aimid, (byte) 0x00, (byte) 0x00).getBytes();
        }

        if (mConnection != null) {
            try {
                mConnection.transmit(cmd);
                return ReturnCode.Success;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return ReturnCode.NO_CONNECTION;
    }

    @Override
    public final ReturnCode sendRawData(byte[] rawData) {
        if (rawData.length == 0)
            return ReturnCode.Error_Parameter;
        if (mConnection == null)
            return ReturnCode.NO_CONNECTION;

        try {
            mConnection.transmit(rawData);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            return ReturnCode.NO_CONNECTION;
        }

        return ReturnCode.Success;
    }

    @Override
    public final ReturnCode sendRawData(byte[] rawData, byte[] rfidTagData) {
        synchronized (RfidReadlock) {
            if (rawData.length == 0)
                return ReturnCode.Error_Parameter;
            if (mConnection == null)
                return ReturnCode.NO_CONNECTION;

            try {
                mConnection.transmit(rawData);
                try {
                    rfidTagdata = null;
                    // Wait for the tag data delivered by onDataReceived
                    RfidReadlock.wait(3000);
                    if (rfidTagdata != null) {
                        byte[] bytes = rfidTagdata.getByteData();
                        for (int i = 0; i < rfidTagdata.getByteData().length; i++) {
                            rfidTagData[i] = bytes[i];
                        }
                    } else {
                        return ReturnCode.NO_Instance;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                Log.e(TAG, e.toString());
            }

            return ReturnCode.Success;
        }
    }

    @Override
    public final void SetSyncFlag(boolean fbSyncRead) {
        mfbSyncRead = fbSyncRead;
    }

    @Override
    public final boolean GetSyncFlag() {
        return mfbSyncRead;
    }

    /**
     * Starts RSSI reads only when the peripheral reports connection state 2, and it needs
     * mPeripheral to be set.
     */
    public final void startRssiListener() {
        if (mPeripheral.getConnectionState() == 2) {
            Log.d(TAG, "startRssiListener");
            try {
                mConnection.readRemoteRssi(RSSI_INTERVAL);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Passes an interval of 0, and any error is ignored.
     */
    public final void stopRssiListener() {
        if (mConnection != null) {
            Log.d(TAG, "stopRssiListener");
            try {
                mConnection.readRemoteRssi(0);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public final int getConnectionState() {
        if (mConnection != null) {
            try {
                return mConnection.getConnectionState();
            } catch (Exception e) {

            }
        }
        return 0;
    }

    @Override
    public final void cancelConnect() {
        if (mConnection != null) {
            try {
                mConnection.cancel();
                mConnection = null;
            } catch (Exception e) {

            }
        }
    }

    @Override
    public final void addConnectionListener(ConnectionCallback callback) {
        if (mConnectionCallBackList != null) {
            ListIterator<ConnectionCallback> iterator = mConnectionCallBackList.listIterator();
            while (iterator.hasNext()) {
                ConnectionCallback item = iterator.next();
                if (item == callback)
                    return;
            }
            mConnectionCallBackList.add(callback);
        }
    }

    @Override
    public final void removeConnectionListener(ConnectionCallback callback) {

        if (mConnectionCallBackList != null)
            mConnectionCallBackList.remove(callback);
    }

    @Override
    public final void removeAllConnectionListener() {

        if (mConnectionCallBackList != null)
            mConnectionCallBackList.clear();
    }

    @Override
    public final void onPeripheralFound(TIOPeripheral peripheral) {
        Log.d(TAG, "onPeripheralDiscovered " + peripheral.toString());
        if (peripheral != null)
            peripheral.setShallBeSaved(false);
        if (discoveredBTDevice != null)
            discoveredBTDevice.add(peripheral);
        if (mDeviceFoundCallBack != null) {
            BTDevice device = new BTDevice(peripheral.getAddress(), peripheral.getName());
            mDeviceFoundCallBack.onPeripheralFound(device);
        }
    }

    @Override
    public final void onPeripheralUpdate(TIOPeripheral peripheral) {

    }

    @Override
    public final void onConnected(TIOConnection connection) {
        saveConnectedPeripheral();
        startRssiListener();
        if (mConnectionCallBackList != null) {
            ListIterator<ConnectionCallback> iterator = mConnectionCallBackList.listIterator();
            while (iterator.hasNext()) {
                ConnectionCallback item = iterator.next();
                if (item != null)
                    item.onConnectionStatus(3, "Connected", null);
            }
        }
        initScanenrCommand();
    }

    @Override
    public final void onConnectFailed(TIOConnection connection, String errorMessage) {
        if (mConnectionCallBackList != null) {
            ListIterator<ConnectionCallback> iterator = mConnectionCallBackList.listIterator();
            while (iterator.hasNext()) {
                ConnectionCallback item = iterator.next();
                if (item != null)
                    item.onConnectionStatus(-1, errorMessage, null);
            }
        }
    }

    @Override
    public final void onDisconnected(TIOConnection connection, String message) {
        stopRssiListener();
        if (mConnectionCallBackList != null) {
            ListIterator<ConnectionCallback> iterator = mConnectionCallBackList.listIterator();
            while (iterator.hasNext()) {
                ConnectionCallback item = iterator.next();
                if (item != null)
                    item.onConnectionStatus(0, message, null);
            }
        }
        mDeviceFoundCallBack = null;
        if (mConnection != null && mConnection == connection) {
            mConnection.setListener(null);
            mConnection = null;
        }
    }

    @Override
    public final void onLocalUARTMtuSizeUpdated(TIOConnection connection, int mtuSize) {
    }

    @Override
    public final void onRemoteUARTMtuSizeUpdated(TIOConnection connection, int mtuSize) {

    }

    @Override
    public final void onReadRemoteRssi(TIOConnection connection, int rssi, int status) {

    }

    @Override
    public final void onDataReceived(TIOConnection connection, byte[] dataReceived) {
        Log.d(TAG, "onDataReceived len " + dataReceived.length);
        if (mDataCollection != null)
            mDataCollection.insetData(dataReceived);
    }

    @Override
    public final void onDataReceived(SData scandata) {
        Log.d(TAG, "onDataReceived SDataType " + scandata.mDataType);

        // In mode 1 every parsed record goes to listeners as bytes, whatever its type.
        if (m_ReceivedDataMode == 1) {
            if (mConnectionCallBackList != null) {
                ListIterator<ConnectionCallback> iterator = mConnectionCallBackList.listIterator();
                while (iterator.hasNext()) {
                    ConnectionCallback item = iterator.next();
                    if (item != null)
                        item.onUnProcessedDataReceived(scandata.getByteData());
                }
            }
            return;
        }


        // Types 3 (menu), 1 (barcode) and 8 (button) are dispatched; any other type is dropped.
        switch (scandata.mDataType) {
            case 3:
                MenuData menuData = (MenuData) scandata;
                Log.d(TAG, "Receive menu data " + scandata.getByteData());
                String data = new String(menuData.getByteData());
                String data0 = new String(data);
                int id;
                // A reply containing P_INFO anywhere is merged into mScannerInfo and reported as
                // scanner info; every other menu reply goes to onMenuCommandReceived.
                if ((id = data0.indexOf("P_INFO")) != -1) {
                    mScannerInfo.insertInfo(menuData);
                    if (mConnectionCallBackList != null) {
                        ListIterator<ConnectionCallback> iterator = mConnectionCallBackList.listIterator();
                        while (iterator.hasNext()) {
                            ConnectionCallback item = iterator.next();
                            if (item != null)
                                item.onGetScannerInfo(mScannerInfo);
                        }
                    }
                } else {
                    if (mConnectionCallBackList != null) {
                        ListIterator<ConnectionCallback> iterator = mConnectionCallBackList.listIterator();
                        while (iterator.hasNext()) {
                            ConnectionCallback item = iterator.next();
                            if (item != null)
                                item.onMenuCommandReceived(menuData);
                        }
                    }
                }

                break;
            case 1:
                BarcodeData barcodeData = (BarcodeData) scandata;

                // mRealBarCode is a static field of BarcodeData, not per record. When it contains
                // the marker, the first nine characters are dropped wherever the marker sits.
                if (BarcodeData.mRealBarCode.contains("EVT:TAG"))
                    BarcodeData.mRealBarCode = BarcodeData.mRealBarCode.substring(9);

                // Records containing OK> reach neither listeners nor the tag slot.
                if (!BarcodeData.mRealBarCode.contains("OK>")) {
                    if (!GetSyncFlag()) {
                        if (mConnectionCallBackList != null) {
                            ListIterator<ConnectionCallback> iterator = mConnectionCallBackList.listIterator();
                            while (iterator.hasNext()) {
                                ConnectionCallback item = iterator.next();
                                if (item != null)
                                    item.onBarcodeDataReceived(barcodeData, null);
                            }
                        }
                        Log.d(TAG, "Receive barcode aidId " + BarcodeData.mAimID + " CodeId " + (int) BarcodeData.mCodeId + " barcode " + BarcodeData.mRealBarCode);
                    } else {
                        // notify wakes one thread waiting in the blocking sendRawData overload,
                        // which then copies this record's bytes.
                        synchronized (RfidReadlock) {
                            rfidTagdata = (BarcodeData) scandata;
                            Log.d(TAG, "Receive barcode aidId " + BarcodeData.mAimID + " CodeId " + (int) BarcodeData.mCodeId + " barcode " + BarcodeData.mRealBarCode);
                            RfidReadlock.notify();
                        }
                    }
                }
                break;
            case 8:
                BtnNotifyData btnNotifyData = (BtnNotifyData) scandata;
                if (mConnectionCallBackList != null) {
                    ListIterator<ConnectionCallback> iterator = mConnectionCallBackList.listIterator();
                    while (iterator.hasNext()) {
                        ConnectionCallback item = iterator.next();
                        if (item != null)
                            item.OnButtonPressedReceived(btnNotifyData);
                    }
                }
                Log.d(TAG, "Receive button press " + (int) btnNotifyData.mBtnNofication);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onDataTransmitted(TIOConnection connection, int nrBytesWritten, int nrBytesLeft) {
        if (mConnectionCallBackList != null) {
            ListIterator<ConnectionCallback> iterator = mConnectionCallBackList.listIterator();
            while (iterator.hasNext()) {
                ConnectionCallback item = iterator.next();
                if (item != null)
                    item.onDataTransmitted(nrBytesWritten, nrBytesLeft);
            }
        }
    }

    @Override
    public final BTDevice getLastConnectedDevice() {
        SharedPreferences sharedPref = mApplicationContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        String btName = sharedPref.getString("blename", null);
        String btAddress = sharedPref.getString("bleaddress", null);
        return (btName != null && btAddress != null) ? new BTDevice(btAddress, btName) : null;
    }

    /**
     * commit writes synchronously on the connection callback thread; it needs mPeripheral to be
     * set, which connectDevice does before connecting.
     */
    private void saveConnectedPeripheral() {
        SharedPreferences sharedFiles = mApplicationContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedFiles.edit();

        editor.putString("blename", mPeripheral.getName());
        editor.putString("bleaddress", mPeripheral.getAddress());
        editor.commit();

        Log.d(TAG, "Save connected peripheral name " + mPeripheral.getName() + " address " + mPeripheral.getAddress());
    }

    /**
     * Sends the info query through sendRawData and ignores its result; the answer is handled in
     * the P_INFO branch of onDataReceived(SData).
     */
    private void initScanenrCommand() {
        byte[] cmd = MenuHandler.buildMenuCmd("P_INFO;DECHDR1", (byte) 0x00, (byte) 0x01).getBytes();
        sendRawData(cmd);
    }
}

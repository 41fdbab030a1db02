/*
 * Routes classic Bluetooth scanner traffic between connected scanners and registered client
 * callbacks, through one shared instance created by initialize. Commands are matched to a scanner
 * by MAC address in BTClassicScannerList and sent through that GeneralBTScanner. Incoming data
 * arrives in onDataReceivedCallback, which passes it to the callbacks in mConnectionCallBackList.
 * Connection changes arrive in onConnectionStatusChange, which uses listenerMap to bind each named
 * client to one device address. A synchronous request waits on RfidReadlock until the data
 * callback hands it the next barcode. Firmware flashing runs the native flashFirmware against the
 * scanner stored in mbtScanner, and private methods here write to, read from and report progress
 * for that scanner's socket.
 */
package com.honeywell.scanner.sdk.bt.classicbt.connect;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.honeywell.scanner.sdk.bt.BTDevice;
import com.honeywell.scanner.sdk.common.BTScannerManager;
import com.honeywell.scanner.sdk.common.CommandBuilder;
import com.honeywell.scanner.sdk.common.ConnectionCallback;
import com.honeywell.scanner.sdk.common.FlashReturnCodes;
import com.honeywell.scanner.sdk.common.ReturnCode;
import com.honeywell.scanner.sdk.common.ScannersManager;
import com.honeywell.scanner.sdk.dataparser.BarcodeData;
import com.honeywell.scanner.sdk.dataparser.BtnNotifyData;
import com.honeywell.scanner.sdk.dataparser.MenuData;
import com.honeywell.scanner.sdk.dataparser.MenuHandler;
import com.honeywell.scanner.sdk.dataparser.SData;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.CopyOnWriteArrayList;

/*
 * Implementation of BTScannerManager Class
 */
public final class BTClassicScannerManagerImpl extends BTScannerManager
{
    private static final String TAG = "BTClassicScannerManagerImpl";
    /**
     * Every registered callback, in registration order; the copy-on-write list lets the data
     * callbacks iterate while listeners are added or removed without a
     * ConcurrentModificationException.
     */
    private List<ConnectionCallback> mConnectionCallBackList = new CopyOnWriteArrayList<>();
    /**
     * Set only by initialize; getInstance returns null until then.
     */
    private static BTClassicScannerManagerImpl mInstance;
    /**
     * Must be assigned before the constructor runs, because the constructor passes it to
     * BTClassicScannerList; initialize does it in that order.
     */
    private static Context m_Context;
    private BTClassicScannerList mBTClassicScanners = null;
    /**
     * Hand-off slot between onDataReceivedCallback and the synchronous sendRawData; it is read and
     * written only while holding RfidReadlock.
     */
    private BarcodeData rfidTagdata;
    /**
     * When true, incoming barcodes go to the waiting synchronous request instead of to the
     * listeners.
     */
    private boolean mfbSyncRead = false;
    private final Object RfidReadlock = new Object();
    private boolean bReceiveThreadRuning = false;
    /**
     * Last progress value reported through sendFwDownloadPercentToJava; one value is shared by all
     * scanners.
     */
    private int firmwareDownloadPercent = 0;
    /**
     * Returned by receiveBufferSizeFromJava and changed by setFwTransferBufferSize; it starts at
     * 1.
     */
    private int firmwareTransferBufferSizeInKB = 1;
    /**
     * Target of the firmware socket helpers; set by flashFirmwareSeychelles, and null when no
     * scanner matched its address.
     */
    private GeneralBTScanner mbtScanner;
    private String mBTMacAddress;

    static {
        // Loads the library that provides flashFirmware when the class is initialized; if loading
        // fails, UnsatisfiedLinkError is thrown before any instance exists.
        System.loadLibrary("edb065");
    }

    /*
     * BT Classic scanner manager Constructor, create BTClassicScannerList which manage all the connected scanners
     */
    BTClassicScannerManagerImpl() {
        mBTClassicScanners = new BTClassicScannerList(m_Context);
        Log.d(" ", "==== DeviceManager  start");
        mconnectionState = 0;
    }

    /**
     * initialize BTClassicScanner Manager, create instance for it
     * @param cOntext
     */
    public static void initialize(Context cOntext) {
        // The context is stored before construction because the constructor reads it; each call
        // replaces the previous instance, and its listeners and scanner list are not carried over.
        m_Context = cOntext;
        mInstance = new BTClassicScannerManagerImpl();
    }

    /**
     *
     * @return instance of BTScannerManager
     */
    public static final BTClassicScannerManagerImpl getInstance() {
        return mInstance;
    }

    /**
     *
     * CallBack Notification from BTClassicScanner
     */
    public final void onConnectionStatusChange(int connectionStatus, BTDevice btDevice) {

        // Each listenerMap value holds the callback at index 0 and, once bound, a device address
        // at index 1; entries cleared by release are null and skipped. An exception thrown by any
        // callback is caught below and stops delivery to the remaining clients.
        try {
            if (null != mConnectionCallBackList
                    && null != btDevice
                    && listenerMap.size() > 0) {

                for (String key : listenerMap.keySet()) {
                    List<Object> list = listenerMap.get(key);
                    if (null != list && list.size() > 0) {
                        Object listener = list.get(0);

                        // SMU-prefixed clients receive every status for any device. Status 0 is
                        // reported as "DisConnected" and sets state 0; any other sets state 3.
                        if (key.startsWith("com.honeywell.tools.smu")) {
                            if (null != listener) {
                                boolean connected = connectionStatus != 0;
                                ScannersManager.getBTConnectionInstance().setConnectionState(connected ? 3 : 0);
                                ((ConnectionCallback) listener).onConnectionStatus(connectionStatus, connected ? "Connected" : "DisConnected", btDevice);
                            }
                        } else {
                            // An unbound client is bound to the first device that reports status
                            // 3: the address is appended, so this same event then passes the check
                            // below and the client receives Connected. For example, [cb] with
                            // device A at status 3 becomes [cb, A], and a later status 0 from
                            // device B is ignored for this client.
                            if (connectionStatus == 3
                                    && list.size() == 1) {
                                list.add(btDevice.getAddress());
                                listenerMap.put(key, list);
                            }

                            // Only status 0 and 3 reach a bound client, and only for the device
                            // whose address it is bound to. Other status values are dropped.
                            if (list.size() == 2 && list.get(1) != null
                                    && list.get(1).equals(btDevice.getAddress()) && listener != null) {
                                if (connectionStatus == 0) {
                                    ScannersManager.getBTConnectionInstance().setConnectionState(0);
                                    ((ConnectionCallback) listener).onConnectionStatus(connectionStatus, "DisConnected", btDevice);
                                } else if (connectionStatus == 3) {
                                    ScannersManager.getBTConnectionInstance().setConnectionState(3);
                                    ((ConnectionCallback) listener).onConnectionStatus(connectionStatus, "Connected", btDevice);
                                }
                            }
                        }
                    }
                }

            }
        } catch (Exception e) {
            Log.e("BTClassicImpl", "Error with Exception: " + e);
        }
    }

    /**
     * Builds the menu command text P_INFO;DECHDR1 with MenuHandler and sends its default-charset
     * bytes as raw data; the send's result code is discarded.
     */
    private void initScanenrCommand(String macAddress) {
        String menuCommand = "P_INFO;DECHDR1";
        String buildCommand = MenuHandler.buildMenuCmd(menuCommand, (byte) 0, (byte) 1);
        byte[] commandArray = buildCommand.getBytes();
        sendRawData(macAddress, commandArray);
    }

    /**
     *
     * Process Data Notification from BTClassicScanner
     */
    @Override
    public final void onDataReceivedCallback(SData pData, BTDevice device, boolean bRawData) {
        Log.d(TAG, getClass() + " Device: " + device.getName() + " onDataReceived Raw Data " + bRawData);

        // In raw mode there is no type parsing, and every listener gets the bytes untouched.
        // Otherwise the data type chooses the callback kind, and types other than 1, 8 and 3 are
        // dropped.
        if (!bRawData) {
            if (null != mConnectionCallBackList) {
                ListIterator<ConnectionCallback> listIt = mConnectionCallBackList.listIterator();
                // 1: barcode data, 8: button notification, 3: menu data
                switch (pData.mDataType) {
                    case 1:
                        BarcodeData barcodeData = (BarcodeData) pData;
                        // Any barcode containing EVT:TAG loses its first nine characters, wherever
                        // the marker sits; a string shorter than nine characters throws
                        // StringIndexOutOfBoundsException.
                        if (barcodeData.mRealBarCode.contains("EVT:TAG")) {
                            barcodeData.mRealBarCode = barcodeData.mRealBarCode.substring(9);
                        }

                        // Barcodes containing OK> are neither forwarded to listeners nor handed to
                        // a synchronous request.
                        if (!barcodeData.mRealBarCode.contains("OK>")) {
                            if (!GetSyncFlag()) {

                                if (null != mConnectionCallBackList) {
                                    while (listIt.hasNext()) {
                                        ConnectionCallback consumer = listIt.next();
                                        if (consumer != null) {
                                            consumer.onBarcodeDataReceived(barcodeData, device);
                                        }
                                    }
                                }

                                Log.d(TAG, "Receive barcode aidId " +
                                        barcodeData.mAimID + " CodeId " + (int) barcodeData.mCodeId + " barcode " + barcodeData.mRealBarCode);
                            } else {
                                // In sync mode the barcode replaces rfidTagdata and wakes the
                                // thread waiting in sendRawData(macAddress, data, response);
                                // listeners do not see it. Entering this block needs the lock,
                                // which that thread gives up only inside wait, so the reply cannot
                                // land before the slot is cleared.
                                synchronized (RfidReadlock) {
                                    rfidTagdata = barcodeData;
                                    RfidReadlock.notify();
                                }
                            }
                        }
                        break;

                    case 8:

                        BtnNotifyData btnData = (BtnNotifyData) pData;

                        while (listIt.hasNext()) {
                            ConnectionCallback consumer = listIt.next();
                            if (consumer != null) {
                                consumer.OnButtonPressedReceived(btnData);
                            }
                        }

                        Log.d(TAG, "Receive button press " + (int) btnData.mBtnNofication);
                        break;

                    case 3: {
                        MenuData menuData = (MenuData) pData;
                        Log.d(TAG, "Receive  menu data " + pData.getByteData());

                        // Decodes the menu bytes with the platform default charset; replies
                        // containing P_INFO, the text initScanenrCommand sends, are kept from the
                        // listeners.
                        String convertfromby = new String(menuData.getByteData());
                        String DataString = new String(convertfromby);

                        if (DataString.indexOf("P_INFO") == -1) {

                            while (listIt.hasNext()) {
                                ConnectionCallback consumer = listIt.next();
                                if (consumer != null) {
                                    consumer.onMenuCommandReceived(menuData);
                                }
                            }
                        }
                    }
                }
            }
        } else {
            if (null != mConnectionCallBackList) {
                ListIterator<ConnectionCallback> listIt = mConnectionCallBackList.listIterator();
                while (listIt.hasNext()) {
                    ConnectionCallback consumer = listIt.next();
                    if (consumer != null) {
                        consumer.onUnProcessedDataReceived(pData.getByteData());
                     }
                }
            }
        }
    }

    /**
     *
     * @return true if BT is enabled and false if BT is not enabled
     */
    @Override
    public final boolean isBluetoothEnabled() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return bluetoothAdapter.isEnabled();
    }

    /***
     * register a BT Classic connection handler, unless it is already registered.
     * @param str
     * @param cB
     */
    @Override
    public final void addConnectionListener(String str, ConnectionCallback cB) {
        // Duplicates are found by reference, so a callback that is already registered is ignored
        // entirely, even under a new key.
        boolean exist = false;
        ConnectionCallback consumer;
        if (null != mConnectionCallBackList) {
            ListIterator<ConnectionCallback> listIt = mConnectionCallBackList.listIterator();
            while (listIt.hasNext()) {
                consumer = listIt.next();
                if (consumer == cB) {
                    exist = true;
                    break;
                }
            }
        }

        if (!exist && null != mConnectionCallBackList) {
            // add to the client list
            if (!TextUtils.isEmpty(str)) {
                List<Object> list = new ArrayList<Object>();
                list.add(cB);
                listenerMap.put(str, list);
            }

            // The new callback is first told status 3 for each scanner already connected and only
            // then added, so it is not yet in mConnectionCallBackList while those calls run.
            notifyConnectedScannerStatus(cB);
            // add the event handler to the list
            mConnectionCallBackList.add(cB);
        }
    }

    /**
     * remove BT Classic connection handler.
     * @param cB
     */
    @Override
    public final void removeConnectionListener(ConnectionCallback cB) {
        if (null != mConnectionCallBackList) {
            // Only the callback list changes; a listenerMap entry for this callback stays and
            // keeps receiving connection status until release clears its key.
            mConnectionCallBackList.remove(cB);
        }
    }

    public final void removeAllConnectionListener() {
        if (null != mConnectionCallBackList) {
            mConnectionCallBackList.clear();
        }
    }

    @Override
    public final int getConnectionListenerSum() {
        if (null != mConnectionCallBackList) {
            return mConnectionCallBackList.size();
        } else {
            return 0;
        }
    }

    @Override
    public final int getConnectionState() {
        return mconnectionState;
    }

    @Override
    public final void setConnectionState(int connectionState) {
        mconnectionState = connectionState;
    }

    @Override
    public final List<GeneralBTScanner> getConnectedScanners() {
        return mBTClassicScanners.getmGenericBtScanner();
    }

    @Override
    public final void release(String str) {
        // Stores null rather than removing the key, and onConnectionStatusChange skips such
        // entries; the callback itself stays in mConnectionCallBackList.
        listenerMap.put(str, null);
    }

    /**
     * set scanner configuration base on the command
     * @param macAddress
     * @param commandBuilder
     * @return
     */
    @Override
    public final ReturnCode setConfiguration(String macAddress, CommandBuilder commandBuilder) {
        // A null builder is rejected here; an empty built command is rejected later by sendRawData
        // with Error_Parameter.
        if (null == commandBuilder) {
            return ReturnCode.Error_Parameter;
        }

        byte[] buildCommand = commandBuilder.buildMenuCommand();

        return sendRawData(macAddress, buildCommand);
    }

    /**
     * set BT Classic scanner received Data mode
     * @param macAddress
     * @param receivedDataMode
     * @return
     */
    @Override
    public final ReturnCode setReceivedDataMode(String macAddress, int receivedDataMode) {
        // The mode is applied to one scanner only; an unknown address yields NO_CONNECTION.
        GeneralBTScanner scannerInstance = getBTScannerInstanceByMacAddress(macAddress);
        if (scannerInstance != null) {
        	Log.d(TAG, "Set ReceiveDataMode: " + receivedDataMode);
            return scannerInstance.setReceivedDataMode(receivedDataMode);
        }
        
        return ReturnCode.NO_CONNECTION;
    }
    

    /**
     * send a menu/config command to the BT Classic scanner
     * @param macAddress
     * @param menuCommand
     * @return
     */
    @Override
    public final ReturnCode sendMenuCommand(String macAddress, String menuCommand) {
        // Delegates with the flag false; what the flag does is decided by
        // GeneralBTScanner.sendMenuCommand.
        return sendMenuCommand(macAddress, menuCommand, false);
    }

    @Override
    public final ReturnCode sendMenuCommand(String macAddress, String s, boolean flag) {
        GeneralBTScanner btScanner = getBTScannerInstanceByMacAddress(macAddress);
        if (btScanner != null)
            return btScanner.sendMenuCommand(s, flag);
        return ReturnCode.NO_CONNECTION;
    }

    /**
     * send raw data to BT Classic scanner
     * @param macAddress
     * @param data
     * @return
     */
    @Override
    public final ReturnCode sendRawData(String macAddress, byte[] data) {
        // The empty check comes before the lookup, so an empty array gives Error_Parameter even
        // when no scanner is connected.
        if (data.length == 0) {
            return ReturnCode.Error_Parameter;
        }

        GeneralBTScanner btScanner = getBTScannerInstanceByMacAddress(macAddress);
        if (btScanner != null)
            return btScanner.sendRawData(data);
        return ReturnCode.NO_CONNECTION;
    }

    @Override
    public final void SetSyncFlag(boolean bflag){
        mfbSyncRead = bflag;
    }

    @Override
    public final boolean GetSyncFlag(){
        return mfbSyncRead;
    }

    /**
     * Send Rfid tag command to the scanner with device type of
     * device with MacAddress device type
     * and wait the response data
     *
     * @param response - will get the response from BT device
     * @return result code of the request
     */
    @Override
    public final ReturnCode sendRawData(String macAddress, byte[] data, byte[] response) {
        // The whole request runs under RfidReadlock, so only one synchronous request waits at a
        // time. Callers must have set the sync flag; otherwise the barcode goes to the listeners
        // and this returns NO_Instance after about 3 seconds.
        synchronized (RfidReadlock) {
            if (data.length == 0) {
                return ReturnCode.Error_Parameter;
            }

            GeneralBTScanner btScanner = getBTScannerInstanceByMacAddress (macAddress);
            if(btScanner != null) {
                // With no matching scanner nothing is sent, yet the method still waits, and in
                // sync mode a barcode from any scanner will fill the slot.
                btScanner.sendRawData(data);
            }

            try {
                rfidTagdata = null;
                // wait releases the lock so that onDataReceivedCallback can store the barcode and
                // notify; it returns after notify or after 3000 ms.
                RfidReadlock.wait(3000);
                if (rfidTagdata == null) {
                    return ReturnCode.NO_Instance;
                }

                byte[] tmparray = new byte[rfidTagdata.getByteData().length];

                tmparray = rfidTagdata.getByteData();
                // Copies only what fits. A 12-byte reply into an 8-byte response fills all 8
                // bytes, while a 5-byte reply leaves bytes 5 to 7 unchanged.
                int copyLength = Math.min(tmparray.length, response.length);
                for (int i = 0; i < copyLength; i++) {
                    response[i] = tmparray[i];
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Restores the interrupt status that wait cleared, so callers can still see it.
                Thread.currentThread().interrupt();
                return ReturnCode.NO_Instance;
            }
        }
        return ReturnCode.Success;
    }


    private GeneralBTScanner getBTScannerInstanceByMacAddress(String macAddress) {
        // Linear search by exact, case-sensitive match of the address string; null entries are
        // skipped, and when nothing matches the result is null.
        if (!mBTClassicScanners.getmGenericBtScanner().isEmpty()) {
            ListIterator<GeneralBTScanner> it = mBTClassicScanners.getmGenericBtScanner().listIterator();
            while (it.hasNext()) {
                GeneralBTScanner scanner = it.next();
                if (scanner != null && scanner.getBTAddress().equals(macAddress)) {
                    return scanner;
                }
            }

        }
        return null;
    }

    private void notifyConnectedScannerStatus(ConnectionCallback consumer) {
        if (null != mBTClassicScanners) {
            List<GeneralBTScanner> btScanners = getConnectedScanners();
            if (null != btScanners && !btScanners.isEmpty()) {
                for (GeneralBTScanner scanner : btScanners) {
                    if (null != scanner && null != scanner.getBTAddress()) {
                        // Reports status 3 with a BTDevice rebuilt from the scanner's address and
                        // name; scanners without an address are skipped.
                        consumer.onConnectionStatus(3, "Connected",
                                new BTDevice(scanner.getBTAddress(), scanner.getDeviceName()));
                        Log.d(TAG, "notifyConnectedScannerStatus BTName: " + scanner.getDeviceName() +  " BTAddr: " + scanner.getBTAddress());
                    }
                }
            }
        }

    }

    @Override
    public final FlashReturnCodes flashFirmwareSeychelles(String macAddress, String boothexpath) {

        int errorcode;
        // The native flash routine talks to the device through mbtScanner, which is set here. It
        // is null when no connected scanner matches the address; then nothing is flashed and the
        // result is WRITE_FAILURE.
        mBTMacAddress = macAddress;

        Log.d("HWFLASHLOG", "flashFirmwareSeychelles - Classic - Start");

        bReceiveThreadRuning = false;
        mbtScanner = getBTScannerInstanceByMacAddress(mBTMacAddress);

        errorcode = mbtScanner == null ? FlashReturnCodes.WRITE_FAILURE.ordinal() : flashFirmware(boothexpath);

        Log.d("HWFLASHLOG", "flashFirmwareSeychelles - Classic - End");
        bReceiveThreadRuning = true;

        return FlashReturnCodes.valueOf(errorcode);

    }

    private boolean isBluetoothConnected() {
        return true;
    }

    private native int flashFirmware(String hexFilePath);

    /**
     * Stores the latest percent for getFirmwareDownlaodPercent; one value serves every address.
     */
    private void sendFwDownloadPercentToJava(int percent) {
        firmwareDownloadPercent = percent;
        return;
    }

    /**
     * Writes the whole array to mbtScanner's socket and ignores numberOfCharacters. Before that,
     * the array is logged as hex grouped four bytes per word, so bytes 01 02 03 04 05 log as
     * 01020304 05. Only IOException is caught, so mbtScanner must already be set by
     * flashFirmwareSeychelles.
     */
    private void sendDataToBluetooth(byte[] data, int numberOfCharacters) {
        try {
            int count = 0;

            StringBuilder sb = new StringBuilder();
            for (byte b : data) {
                count++;
                sb.append(String.format("%02x", b));
                if (count % 4 == 0) {
                    sb.append(" ");
                }
            }

            Log.d("HWFLASHLOG sendDataToBluetooth", sb.toString());

            mbtScanner.getBTSocket().getOutputStream().write(data, 0, data.length);

        } catch (IOException e) {
            e.printStackTrace();
            Log.d("HWFLASHLOG", "AAR - sendDataToBluetooth: Exception");
        }
    }

    private void receiveDataToBluetooth(ByteBuffer data, int numberOfCharacters) {
        try {
            int bytesAvailable;

            int count = 1000;
            String data1 = null;

            // Polls every 10 ms, for up to 1000 tries (about 10 seconds), until the socket reports
            // readable bytes.
            while ((bytesAvailable = mbtScanner.getBTSocket().getInputStream().available()) == 0) {
                Thread.sleep(10);
                count--;

                if (count == 0) {
                    Log.d("HWFLASHLOG", "*** (count == 0), Break");
                    break;
                }
            }

            Log.d("HWFLASHLOG", "***numberOfCharacters: " + numberOfCharacters);
            Log.d("HWFLASHLOG", "***bytes Available: " + bytesAvailable);

            // If nothing arrived, the buffer is left untouched. Otherwise reading continues until
            // numberOfCharacters bytes or end of stream, so it can block past the polling window:
            // with 2 bytes available and 4 wanted, it waits for 2 more.
            if (bytesAvailable != 0) {
                byte[] bytes = new byte[numberOfCharacters];
                int total = 0;

                while (total < numberOfCharacters) {
                    int n = mbtScanner.getBTSocket().getInputStream().read(bytes, total, numberOfCharacters - total);
                    if (n < 0) {
                        break;
                    }
                    total += n;
                }
                data1 = new String(bytes, 0, total);

                Log.d("HWFLASHLOG", "AAR - receiveDataToBluetooth : " + data1);

                data.rewind();

                // Overwrites from position 0. numberOfCharacters must not exceed the buffer
                // capacity, otherwise put throws and the exception is only logged.
                data.put(bytes, 0, total);
            }

        } catch (Exception e) {
            // Any exception, including an interrupted sleep, is only logged, and the buffer may
            // then be unchanged.
            Log.d("HWFLASHLOG", e.getMessage());
        }
    }

    /**
     * Buffer size handed to the flash routine; setFwTransferBufferSize sets it and, like the
     * progress getter, ignores the address.
     */
    private int receiveBufferSizeFromJava() {
        return firmwareTransferBufferSizeInKB;
    }


    @Override
    public final int getFirmwareDownlaodPercent(String macAddress) {
        return firmwareDownloadPercent;
    }

    @Override
    public final void setFwTransferBufferSize(String macAddress, int size) {
        firmwareTransferBufferSizeInKB = size;
        return;
    }
    /**
     * Maps each client key to [callback] or [callback, bound address], and a null value marks a
     * released key. Field initializers run before the constructor body, so the map exists even
     * though it is declared last.
     */
    private HashMap<String, List<Object>> listenerMap = new HashMap<>();
    /**
     * Set to 0 by the constructor and changed afterwards only through setConnectionState.
     */
    private int mconnectionState;
}

/*
 * Connects this device to a remote Bluetooth LE peer in two directions at once: it hosts a local
 * GATT server through the shared BluetoothPeripheral so the peer can write to it, and it scans for
 * and connects to the peer's GATT service so it can write back. The usual order is initialize,
 * then discover; a scan result opens the connection, service discovery finds the TX
 * characteristic, and an INFO handshake carrying the local adapter name is sent. Outgoing writes
 * are serialised by writeInProgress, with later messages held in pendingMessages and sent one at a
 * time or merged into a bulk message as each write completes. Scan, timer and GATT callbacks all
 * lock the client instance to share this state.
 */
package app;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.ParcelUuid;
import android.os.SystemClock;
import android.util.Pair;

import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONException;

import o.BluetoothPeripheral;
import o.BluetoothPeripheralCallback;
import o.Logger;
import org.json.JSONObject;

/**
 * Lint permission checks are suppressed for the whole class, so callers must already hold the
 * Bluetooth permissions before initialize, discover, sendMessage or close run, or the platform
 * calls can throw a SecurityException.
 */
@SuppressLint("MissingPermission")
public final class SimpleGattClient {
    /**
     * One UUID serves three roles: the local server's writable characteristic, the characteristic
     * looked up on the remote service, and the filter that decides which write completions drain
     * the queue.
     */
    private static final String TX_CHAR_UUID = "1234400e-980f-4958-96cb-c309159fab26";
    /**
     * Prefixes put in front of a JSON body; sendSignal builds messages this way, and the INFO
     * prefix is also what the incoming-message handler checks.
     */
    private static final String INFO = "[info] -- ";
    private static final String CONTROL = "[control] -- ";
    private static final String BULK = "[bulk] -- ";
    /**
     * Length in seconds of the scan rate-limit window; discover compares it against a difference
     * already truncated to whole seconds.
     */
    private static final long DELAY = 30;
    /**
     * Within one window discover lets the first call and two more start scans; the call that
     * pushes scanAttempts to this value is rejected.
     */
    private static final int MAX_TRIES = 3;
    /**
     * Error codes passed to Listener.onError; CHANGE_RATE carries the remaining wait in seconds as
     * a Long, the other two carry a String.
     */
    private static final int CHANGE_RATE = 6;
    private static final int ERROR_SERVICE_NOT_DISCOVERED = 7;
    private static final int CONNECTION_TIME_OUT = 8;

    final BluetoothAdapter bluetoothAdapter;

    /**
     * Set from connectGatt when a scan result arrives, before the link is up; connectedGatt is set
     * only once the state callback reports STATE_CONNECTED.
     */
    BluetoothGatt connectingGatt;
    Context appContext;
    private ScanCallback scanCallback;
    private BluetoothLeScanner leScanner;
    public String serviceUuid;
    /**
     * Stays null until service discovery finds TX_CHAR_UUID on the matching remote service, and
     * sendMessage refuses to write while it is null.
     */
    BluetoothGattCharacteristic txCharacteristic;
    public String deviceName, deviceAddress;
    public Listener listener;
    private Timer scanTimer;
    public final String tag = "BTLESimpleGattClient";
    GattCallback gattCallback = new GattCallback();
    /**
     * True only after the peer's INFO message has been received on the local server; discover and
     * disconnect set it back to false.
     */
    public boolean ready;
    /**
     * Messages that arrived while a write was outstanding; onCharacteristicWrite drains them after
     * each completed write.
     */
    final BlockingQueue<String> pendingMessages = new LinkedBlockingQueue<>();
    public BluetoothGatt connectedGatt;
    public int connectionState = BluetoothProfile.STATE_DISCONNECTED;
    /**
     * Guards the rule of one characteristic write in flight at a time; set by sendMessage and
     * cleared when a write fails to start or the queue is found empty.
     */
    boolean writeInProgress = false;


    /**
     * Callbacks may arrive on scan, timer or Bluetooth callback threads, not on the caller's
     * thread.
     */
    public interface Listener {
        /**
         * Triggered when the connection state changes
         *
         * @param newState BluetoothProfile.STATE_XX
         */
        void onConnectionState(int newState);

        /**
         * Triggered when messages is received from the server.
         *
         * @param message message content
         */
        void onMessage(String message);

        /**
         * Receives CHANGE_RATE with a Long, CONNECTION_TIME_OUT and ERROR_SERVICE_NOT_DISCOVERED
         * with a String, or a raw scan failure code with null data.
         */
        void onError(int errorCode, Object data);
    }


    /**
     * Start of the current rate-limit window in SystemClock.elapsedRealtime milliseconds; only
     * moved when a window expires, so the window is anchored on its first scan.
     */
    private long lastScanTime = 0;
    private int scanAttempts = 0;

    public SimpleGattClient() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * Initialize the BluetoothLE gatt client and start as a server.
     * This should be done first.
     */
    public final void initialize(Context context) {

        // Resets the send queue and write flag first, so a stale in-flight flag from an earlier
        // session cannot make every new message queue forever.
        synchronized (this) {
            pendingMessages.clear();
            appContext = context.getApplicationContext();
            writeInProgress = false;
            if (BluetoothPeripheral.instance == null) {
                BluetoothPeripheral.instance = new BluetoothPeripheral();
            }
            BluetoothPeripheral peripheral = BluetoothPeripheral.instance;
            synchronized (peripheral) {
                // A non-null serviceWithCharacteristic marks the server as already built, so
                // repeated initialize calls do not open a second server; disconnect clears it so
                // the next initialize rebuilds.
                if (peripheral.serviceWithCharacteristic != null) {
                    Logger.debug("BTGaatPeripheralService.initialize already initialized");
                } else {
                    // Both characteristics are write-only, so the peer can write to this server
                    // but cannot read from it; incoming writes reach BluetoothPeripheralCallback.
                    peripheral.gattServer = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE))
                            .openGattServer(context, new BluetoothPeripheralCallback(peripheral));
                    peripheral.service = new BluetoothGattService(UUID.fromString(BluetoothPeripheral.serviceUuid),
                            BluetoothGattService.SERVICE_TYPE_PRIMARY);
                    peripheral.writeCharacteristic = new BluetoothGattCharacteristic(UUID.fromString(TX_CHAR_UUID),
                            BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
                    peripheral.service.addCharacteristic(peripheral.writeCharacteristic);
                    peripheral.readCharacteristic = new BluetoothGattCharacteristic(
                            UUID.fromString("5768400e-980f-4958-96cb-c309159fab26"),
                            BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
                    peripheral.service.addCharacteristic(peripheral.readCharacteristic);
                    // The service is published only after both characteristics are attached,
                    // because addService registers the service as it stands at that moment.
                    peripheral.serviceWithCharacteristic = peripheral.service;
                    peripheral.gattServer.addService(peripheral.serviceWithCharacteristic);
                }
            }
            if (BluetoothPeripheral.instance == null) {
                BluetoothPeripheral.instance = new BluetoothPeripheral();
            }
            // The listener is replaced on every initialize, even when the server already existed,
            // so the latest client instance receives incoming messages.
            BluetoothPeripheral.instance.listener = new BluetoothPeripheral.Listener() {

                @Override
                public void onMessage(String message) {

                    // Of the incoming messages, only STOP and INFO-prefixed text are handled;
                    // anything else is dropped without reaching the client's listener.
                    if (o.HexStrings.isNullOrEmpty(message)) return;

                    if ("STOP".contentEquals(message)) {
                        close();
                    }
                    if (message.startsWith(INFO)) {
                        try {
                            // replace removes every occurrence of the prefix, not only the leading
                            // one; the remaining text must be a JSON object with a string "name"
                            // field, or the error is logged and deviceName keeps its old value.
                            JSONObject object = new JSONObject(message.replace(INFO, ""));
                            deviceName = object.getString("name");
                        } catch (JSONException e) {
                            Logger.error(tag + ".onServerMessageReceived ", e);
                        }
                        if (listener != null) {
                            listener.onMessage(message);
                        }
                        // Set even when JSON parsing failed, so ready means the INFO message
                        // arrived, not that it parsed.
                        ready = true;
                    }
                }

                @Override
                public void onStateChanged(int newState) {
                    if (listener != null) {
                        listener.onConnectionState(newState);
                    }

                }
            };

        }

    }

    /**
     * Disconnects and shuts down the local gatt server.
     */
    public final void disconnect() {
        synchronized (this) {
            // Tears down in client-then-server order: the outgoing connection is closed and
            // nulled, then the shared peripheral is disconnected and loses its listener, then the
            // local server is dismantled.
            connectionState = BluetoothProfile.STATE_DISCONNECTED;
            pendingMessages.clear();
            if (connectingGatt != null) {
                connectingGatt.disconnect();
                connectingGatt.close();
                connectingGatt = null;
            }
            writeInProgress = false;
            if (BluetoothPeripheral.instance == null) {
                BluetoothPeripheral.instance = new BluetoothPeripheral();
            }
            BluetoothPeripheral.instance.disconnect();
            if (BluetoothPeripheral.instance == null) {
                BluetoothPeripheral.instance = new BluetoothPeripheral();
            }
            BluetoothPeripheral.instance.listener = null;
            ready = false;
            if (BluetoothPeripheral.instance == null) {
                BluetoothPeripheral.instance = new BluetoothPeripheral();
            }
            BluetoothPeripheral peripheral = BluetoothPeripheral.instance;
            synchronized (peripheral) {
                BluetoothGattServer server = peripheral.gattServer;
                if (server != null) {
                    // The service is removed before the server is closed, and
                    // serviceWithCharacteristic is nulled so initialize treats the server as
                    // absent next time.
                    BluetoothGattService service = peripheral.serviceWithCharacteristic;
                    if (service != null) {
                        server.removeService(service);
                        peripheral.serviceWithCharacteristic = null;
                    }
                    peripheral.gattServer.close();
                    peripheral.gattServer = null;
                }
            }

        }
    }

    /**
     * Sends a message to the gatt server. While a write is in progress,
     * further messages are queued and sent once the write completes.
     *
     * @param message      message to send to the server.
     * @param withResponse whether to use the default write type instead of writing without response.
     */
    public final void sendMessage(String message, boolean withResponse) {
        synchronized (this) {
            Logger.debug(tag + ".sendMessage " + message);

            // Both fields are filled only after a connection and a successful service discovery,
            // so messages sent earlier are dropped, not queued.
            if (txCharacteristic == null || connectedGatt == null) {
                Logger.warn(tag + ".sendMessage service not discovered ");
                return;
            }

            synchronized (this) {
                // A queued message loses its withResponse choice: onCharacteristicWrite sends it
                // with whatever write type the characteristic last had.
                if (writeInProgress) {
                    pendingMessages.add(message);
                    Logger.warn(tag + ".sendMessage enqueuing");

                    return;
                }
                writeInProgress = true;
            }

            txCharacteristic.setWriteType(withResponse ?
                    BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT : BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            // Encoded as UTF-8, so one message becomes a single characteristic value whose byte
            // length can exceed its character count.
            byte[] messageBytes = message.getBytes(java.nio.charset.StandardCharsets.UTF_8);

            txCharacteristic.setValue(messageBytes);
            boolean success = connectedGatt.writeCharacteristic(txCharacteristic);
            // When the platform refuses to start the write, no completion callback will come, so
            // the flag is cleared here; the refused message itself is not retried.
            if (!success) {
                writeInProgress = false;
            }

            Logger.debug(tag + ".sendMessage: message send: [" + message + "] result " + success);
        }
    }


    /**
     * The stop command goes out before disconnect while connectedGatt is still usable; if a write
     * is already in progress it is only queued, and the flag is then cleared here.
     */
    public final void close() {
        synchronized (this) {
            if (connectedGatt != null) {
                sendSignal(CONTROL, "command", "stop");
                connectedGatt.disconnect();
            }
            if (connectingGatt != null) {
                connectingGatt.disconnect();
            }
            if (BluetoothPeripheral.instance == null) {
                BluetoothPeripheral.instance = new BluetoothPeripheral();
            }
            BluetoothPeripheral.instance.disconnect();
            writeInProgress = false;
            // Listeners hear STATE_DISCONNECTED right away, before any state callback from the
            // stack confirms it.
            if (listener != null) {
                listener.onConnectionState(BluetoothProfile.STATE_DISCONNECTED);
            }
        }
    }


    public final void discover(String service, int timerMs) {
        synchronized (this) {
            // ready is reset and any earlier timeout cancelled even when the call is then rejected
            // by the rate limit.
            ready = false;
            cancelTimeout();
            final long currentTime = SystemClock.elapsedRealtime();
            // Example with DELAY 30 and MAX_TRIES 3: first scan at 100 s resets the window; calls
            // at 105 s and 108 s raise scanAttempts to 1 and 2 and scan; a call at 112 s reaches 3
            // and reports CHANGE_RATE with 30 - 12 = 18 seconds.
            final long diff = (currentTime - lastScanTime) / 1000;
            // Limits how many scans may be started within DELAY seconds
            if (diff >= DELAY) {
                scanAttempts = 0;
                lastScanTime = currentTime;
            } else {
                scanAttempts++;
                if (scanAttempts >= MAX_TRIES) {
                    final Long refreshRate = DELAY - diff;
                    if (listener != null)
                        listener.onError(CHANGE_RATE, refreshRate);
                    Logger.debug(tag + ".discover need to wait for " + refreshRate + "seconds");
                    return;
                }
            }

            serviceUuid = service;
            // An earlier scan still running is stopped first so only one callback is registered
            // with the scanner.
            if (scanCallback != null) {
                stopScanning();
            }
            leScanner = bluetoothAdapter.getBluetoothLeScanner();
            scanCallback = new ScanCallback() {
                @Override
                public void onScanResult(int callbackType, ScanResult result) {
                    synchronized (SimpleGattClient.this) {
                        super.onScanResult(callbackType, result);
                        cancelTimeout();
                        addOneDevice(result.getDevice());
                        Logger.debug(tag + ".ScanCallback.onScanResult " + result);
                    }
                }

                @Override
                public void onScanFailed(int errorCode) {
                    super.onScanFailed(errorCode);
                    Logger.warn(tag + ".ScanCallback.onScanFailed " + errorCode);
                    if (listener != null)
                        listener.onError(errorCode, null);
                }

                public void addOneDevice(final BluetoothDevice device) {
                    Logger.debug(tag + ".addOneDevice");
                    stopScanning();
                    // Skips connecting when a link is already up; autoConnect false asks for a
                    // direct connection attempt instead of waiting in the background.
                    if (connectionState != BluetoothProfile.STATE_CONNECTED) {
                        connectingGatt = device.connectGatt(appContext, false, gattCallback);
                    } else {
                        Logger.debug(tag + ".addOneDevice already connected");
                    }
                }
            };

            Logger.debug(tag + ".discover starting scan for service " + serviceUuid);
            // The filter matches advertisements carrying serviceUuid; low-latency mode trades
            // battery for the fastest discovery.
            leScanner.startScan(
                    Collections.singletonList(new ScanFilter.Builder()
                            .setServiceUuid(ParcelUuid.fromString(serviceUuid))
                            .build()),
                    new ScanSettings.Builder()
                            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                            .build(),
                    scanCallback);
            // Timeout fires on the Timer's own thread after timerMs unless a scan result cancels
            // it first; it then stops the scan and reports CONNECTION_TIME_OUT.
            scanTimer = new Timer();
            scanTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    synchronized (SimpleGattClient.this) {
                        cancelTimeout();
                        stopScanning();
                        if (listener != null)
                            listener.onError(CONNECTION_TIME_OUT, "Connection time out.");
                        Logger.error(tag + ".discover connection timeout.");
                    }
                }
            }, timerMs);
        }
    }

    /**
     * Callers hold the instance lock; cancel stops the timer thread and purge drops the cancelled
     * task, and nulling the field lets the next discover create a fresh Timer.
     */
    final void cancelTimeout() {
        if (scanTimer != null) {
            try {
                scanTimer.cancel();
                scanTimer.purge();
                scanTimer = null;
            } catch (Exception e) {
                Logger.debug(tag + ".discover error", e);
            }
        }
    }

    /**
     * Callers hold the instance lock; stopScan is only attempted while the adapter is on, but the
     * callback is always cleared so discover sees no scan as active.
     */
    final void stopScanning() {
        Logger.debug(tag + ".stopScanning");
        if (bluetoothAdapter.isEnabled()) {
            if (leScanner != null)
                leScanner.stopScan(scanCallback);
        }
        scanCallback = null;
    }

    /**
     * Example: sendSignal(CONTROL, "command", "stop") sends the text [control] -- followed by
     * {"command":"stop"}, always as a write with response.
     */
    final void sendSignal(String cmd, String key, String message) {
        Pair<String, String> pair = new Pair<>(key, message);
        try {
            JSONObject object = new JSONObject();
            object.put(pair.first, pair.second);
            sendMessage(cmd + object.toString(), true);
        } catch (JSONException exc) {
            Logger.error(tag + ".sendSignal", exc);
        }
    }

    // Combines all queued messages into a single bulk message
    final String bulkMessage() {
        // Encodes the whole pending queue into one string behind the BULK prefix; an encoding
        // failure is rethrown unchecked and so escapes the write callback.
        MessageEncoder encoder = new MessageEncoder();
        try {
            final String encoded = encoder.encode(pendingMessages);
            return BULK + encoded;
        } catch (EncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Only connection state, service discovery and characteristic write callbacks act on client
     * state; the other overrides just log.
     */
    final class GattCallback extends BluetoothGattCallback {
        @Override
        public void onPhyUpdate(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
            super.onPhyUpdate(gatt, txPhy, rxPhy, status);
            Logger.debug(tag + " BluetoothGattCallback.onPhyUpdate");
        }

        @Override
        public void onPhyRead(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
            super.onPhyRead(gatt, txPhy, rxPhy, status);
            Logger.debug(tag + " BluetoothGattCallback.onPhyRead");
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status,
                                            int newState) {
            synchronized (SimpleGattClient.this) {
                super.onConnectionStateChange(gatt, status, newState);
                Logger.debug(tag + " BluetoothGattServerCallback.onConnectionStateChange device = " +
                        gatt.getDevice() + " new state " + newState + " status " + status);
                // The state is recorded for every transition, and connectedGatt is assigned on
                // connect so sendMessage and close can use it once the TX characteristic is found.
                connectionState = newState;
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    stopScanning();
                    // Service discovery runs asynchronously and its result arrives in
                    // onServicesDiscovered.
                    gatt.discoverServices();
                    connectedGatt = gatt;
                }
                // Device name and address are refreshed only when a listener is set, just before
                // it is told of the new state.
                if (listener != null) {
                    deviceName = gatt.getDevice().getName();
                    deviceAddress = gatt.getDevice().getAddress();
                    listener.onConnectionState(newState);
                }
            }
        }


        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt,
                                         final int status) {
            synchronized (SimpleGattClient.this) {

                super.onServicesDiscovered(connectedGatt, status);
                Logger.debug(tag + " BluetoothGattCallback.onServicesDiscovered " + status);
                // A failed discovery status is only logged: no characteristic is set, no error is
                // reported, and the connection stays open.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    Logger.debug(tag + ".onServicesDiscovered: Have gatt + " + gatt);
                    connectedGatt = gatt;
                    BluetoothGattService matchingService = connectedGatt.getService(UUID.fromString(serviceUuid));
                    // If service discovered but not of correct type, just abort.
                    if (matchingService == null) {
                        Logger.info(tag + ".onServicesDiscovered Error Service discovered but not of the required service ID " + serviceUuid);
                        close();
                        if (listener != null) {
                            listener.onError(ERROR_SERVICE_NOT_DISCOVERED, "Service not discovered.");
                        }
                        return;
                    }

                    txCharacteristic = matchingService.getCharacteristic(UUID
                            .fromString(TX_CHAR_UUID));
                    if (txCharacteristic != null) {
                        // This INFO handshake is the first message sent; when the TX
                        // characteristic is missing nothing is sent and sendMessage keeps
                        // refusing.
                        sendSignal(INFO, "name", bluetoothAdapter.getName());
                    }


                }


            }

        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            Logger.debug(tag + " BluetoothGattCallback.onCharacteristicRead");
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic characteristic, byte[] value, int status) {
            super.onCharacteristicRead(gatt, characteristic, value, status);
            Logger.debug(tag + " BluetoothGattCallback.onCharacteristicRead");
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt,
                                          BluetoothGattCharacteristic characteristic, int status) {
            synchronized (SimpleGattClient.this) {
                super.onCharacteristicWrite(gatt, characteristic, status);
                Logger.debug(tag + " BluetoothGattCallback.onCharacteristicWrite " + status + " value =" + characteristic.getValue());
                // Writes to other characteristics are ignored, so only completions of the TX write
                // move the queue forward.
                if (characteristic.getUuid().compareTo(UUID.fromString(TX_CHAR_UUID)) == 0) {
                    final String nextMessage;
                    synchronized (this) {
                        // With an empty queue the write flag is cleared; one queued message is
                        // sent as is; two or more are merged by bulkMessage, and writeInProgress
                        // stays true for the write that follows.
                        final int size = pendingMessages.size();
                        if (size == 0) {
                            writeInProgress = false;
                            return;
                        }

                        try {
                            nextMessage = size == 1 ? pendingMessages.take() : bulkMessage();
                        } catch (InterruptedException e) {
                            Logger.error(tag + ".BluetoothGattCallback.onCharacteristicWrite", e);
                            return;
                        }
                    }
                    // Connection state may have changed since the write began, so both fields are
                    // checked again before chaining the next write.
                    if (txCharacteristic == null || connectedGatt == null) {
                        return;
                    }
                    // Update the characteristic's value
                    txCharacteristic.setValue(nextMessage);
                    // Repeat the write operation
                    connectedGatt.writeCharacteristic(txCharacteristic);
                }

            }

        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic, byte[] value) {
            // Notifications and indications are only logged; incoming messages are handled by the
            // local server instead.
            super.onCharacteristicChanged(gatt, characteristic, value);
            Logger.debug(tag + " BluetoothGattCallback.onCharacteristicChanged");
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            Logger.debug(tag + " BluetoothGattCallback.onCharacteristicChanged");

        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt,
                                     BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorRead(gatt, descriptor, status);
            Logger.debug(tag + " BluetoothGattCallback.onDescriptorRead");
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt,
                                     BluetoothGattDescriptor descriptor, int status, byte[] value) {
            super.onDescriptorRead(gatt, descriptor, status, value);
            Logger.debug(tag + " BluetoothGattCallback.onDescriptorRead");
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt,
                                      BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            Logger.debug(tag + " BluetoothGattCallback.onDescriptorWrite");
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            // Reliable writes, RSSI and MTU results are only logged, so the MTU in use is never
            // recorded here.
            super.onReliableWriteCompleted(gatt, status);
            Logger.debug(tag + " BluetoothGattCallback.onReliableWriteCompleted");
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            super.onReadRemoteRssi(gatt, rssi, status);
            Logger.debug(tag + " BluetoothGattCallback.onReadRemoteRssi");
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            Logger.debug(tag + " BluetoothGattCallback.onMtuChanged");
        }

        @Override
        public void onServiceChanged(BluetoothGatt gatt) {
            // A remote service change is only logged; txCharacteristic is not looked up again.
            super.onServiceChanged(gatt);
            Logger.debug(tag + " BluetoothGattCallback.onServiceChanged");
        }

    }


}

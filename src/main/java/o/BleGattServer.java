package o;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Context;
import android.os.ParcelUuid;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as a GATT server that peers write messages to. Once a device connects, it opens a client
 * connection back to that device to write replies. It is also its own advertise callback. Shared
 * state is guarded by the instance lock.
 */
public final class BleGattServer extends AdvertiseCallback {
    public static String deviceName;
    public static BleGattServer instance;
    final String tag = "BTLESimpleGattServer";

    public BluetoothAdapter bluetoothAdapter;

    Application application;

    public ConnectionListener listener;
    public BleGattServer() {
    }

    /**
     * Counts failed device-name sends made by DeviceNameSendTask. This class never resets it.
     */
    public int attemptCount;
    public int nameSendCount;
    /**
     * Holds the "name" field of the last info message received, and stays empty until one arrives.
     */
    public String peerName = "";
    private BluetoothLeAdvertiser advertiser;
    public boolean advertising;
    public BluetoothDevice connectedDevice;
    private BluetoothGattService service;
    private String serviceUuid;
    /**
     * Once a service exists, this only logs and returns true. It returns false when Bluetooth is
     * off, the manager is missing, connect permission is absent, or any step throws.
     */
    public final boolean initialize(Application application) {
        synchronized (this) {
            try {
                if (this.service == null) {
                    this.application = application;
                    this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

                    // The device name is resolved once and kept in the static field for later
                    // calls.
                    deviceName = HexStrings.isNullOrEmpty(deviceName) ? DeviceInfo.getAddress() : deviceName;
                    // The service UUID is the device name plus a fixed suffix. That text must form
                    // a valid UUID string, or UUID.fromString below throws and initialize returns
                    // false.
                    serviceUuid = deviceName + common.Identifiers.ID_SUFFIX;

                    if (!this.bluetoothAdapter.isEnabled()) {
                        String message = this.tag + ".initialize bluetooth is not enabled";
                        Logger.warn(message);
                        return false;
                    }
                    BluetoothManager bluetoothManager = (BluetoothManager) application.getSystemService(Context.BLUETOOTH_SERVICE);
                    if (bluetoothManager == null) {
                        return false;
                    }
                    boolean hasRequiredPermissions = app.BluetoothPermissions.isGranted(this.application);
                    if (!hasRequiredPermissions) {
                        String message2 = this.tag + ".initialize BLUETOOTH_CONNECT premission is not granted";
                        Logger.warn(message2);
                        return false;
                    }
                    BluetoothGattServer openGattServer = bluetoothManager.openGattServer(application, this.gattServerCallback);
                    gattServer = openGattServer;
                    // Type 0 is SERVICE_TYPE_PRIMARY. Each characteristic has property 8 (write)
                    // and permission 16 (write), so peers can write to them but not read them.
                    BluetoothGattService bluetoothGattService = new BluetoothGattService(UUID.fromString(this.serviceUuid), 0x00000000);
                    bluetoothGattService.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("1234400e-980f-4958-96cb-c309159fab26"), 8, 16));
                    bluetoothGattService.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("5768400e-980f-4958-96cb-c309159fab26"), 8, 16));
                    this.service = bluetoothGattService;
                    // The advertiser is taken here; until then startAdvertising logs and gives up.
                    this.advertiser = this.bluetoothAdapter.getBluetoothLeAdvertiser();
                    gattServer.addService(this.service);
                    // Relayed scans that the pairing screen does not show go where the host scanner's go.
                    core.ServiceLocator.register(ValueListener.KEY, new app.ScanInjectionListener());
                    return true;
                } else {
                    Logger.debug(this.tag + ".initialize already initialized");
                    return true;
                }
            } catch (Exception e) {
                String str = this.tag + ".initialize error";
                Logger.error(str, e);
                return false;
            }
        }
    }

    private final BluetoothGattServerCallback gattServerCallback = new GattServerCallback();

    final class GattServerCallback extends BluetoothGattServerCallback {

        /**
         * Collects the text of one message across write requests. It is reset when a write arrives
         * at offset 0 and after every execute-write.
         */
        private String messageBuffer = "";

        @Override
        public final void onServiceAdded(int status, BluetoothGattService service) {
            super.onServiceAdded(status, service);
            StringBuilder sb = new StringBuilder();
            sb.append(BleGattServer.this.tag);
            sb.append(" BluetoothGattServerCallback.onServiceAdded");
            Logger.debug(sb.toString());
        }

        @Override
        public final void onConnectionStateChange(BluetoothDevice device, int status, int newState) {
            synchronized (BleGattServer.this) {
                super.onConnectionStateChange(device, status, newState);
                StringBuilder logMessage = new StringBuilder();
                logMessage.append(tag);
                logMessage.append(" BluetoothGattServerCallback.onConnectionStateChange device = ");
                logMessage.append(device);
                logMessage.append(" new state ");
                logMessage.append(newState);
                logMessage.append(" status ");
                logMessage.append(status);
                Logger.debug(logMessage.toString());
                // State 2 is STATE_CONNECTED. Only the first device is accepted; while one is
                // connected, further connects return early and the listener is not told.
                if (newState == 2) {
                    if (connectedDevice != null) {
                        return;
                    }
                    connectedDevice = device;
                    // Opens a client connection back to the peer so replies can be written to its
                    // characteristic; autoConnect is false.
                    BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

                        @Override
                        public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                            super.onConnectionStateChange(gatt, status, newState);
                            boolean success = status == 0;
                            boolean connected = newState == 2;
                            String stateMessage = getOuter().tag + String.format(".onConnectionStateChange: success: %b  connected: %b", success, connected);
                            Logger.debug(stateMessage);
                            // Now we are connected to the peripheral GATT server
                            if (success && connected) {
                                // Now discover advertised Services
                                getOuter().gatt = gatt;
                                // Once the back connection succeeds with status 0, advertising
                                // stops, services are discovered and an MTU of 512 is requested so
                                // longer messages fit in one write.
                                getOuter().stopAdvertising();
                                getOuter().gatt.connect();
                                gatt.discoverServices();
                                getOuter().gatt.requestMtu(512);
                            }
                        }

                        @Override
                        public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
                            super.onServicesDiscovered(gatt, status);
                            BluetoothGattService iotLinkService;
                            boolean success = status == 0;
                            if (success) {
                                Logger.debug(new StringBuilder().append(getOuter().tag).append(".onServicesDiscovered: Have gatt ")
                                        .append(gatt).toString());
                                if (gatt != null) {
                                    // Only the peripheral service's message characteristic is
                                    // kept. If that service is absent, messageCharacteristic keeps
                                    // its previous value.
                                    iotLinkService = gatt.getService(UUID.fromString(common.Identifiers.ID));
                                    if (iotLinkService != null) {
                                        UUID messageUIID = UUID.fromString("1234400e-980f-4958-96cb-c309159fab26");
                                        getOuter().messageCharacteristic = iotLinkService.getCharacteristic(messageUIID);
                                        String discoveryMessage = getOuter().tag + ".onServicesDiscovered MessageCharacteristic ";
                                        discoveryMessage += getOuter().messageCharacteristic == null ? "not found" : "found";
                                        Logger.info(discoveryMessage);
                                    }
                                }
                            }
                        }

                    };
                    device.connectGatt(application, false, gattCallback);
                    gattServer.connect(device, false);
                } else if (newState == 0) {
                    connectedDevice = null;
                    startAdvertising();
                } else {
                    connectedDevice = null;
                }
                // The listener hears every state change except an ignored second connect.
                if (listener != null) {
                    listener.onConnectionStateChanged(newState);
                }
            } // synchronized
        }

        // Server functions
        @Override
        public final void onCharacteristicReadRequest(BluetoothDevice device, int requestId, int offset, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicReadRequest(device, requestId, offset, characteristic);
            String logInfo = tag + " BluetoothGattServerCallback.onCharacteristicReadRequest";
            Logger.debug(logInfo);
        }

        final BleGattServer getOuter() {
            return BleGattServer.this;
        }

        @Override
        public final void onCharacteristicWriteRequest(BluetoothDevice device, int requestId, BluetoothGattCharacteristic characteristic, boolean preparedWrite, boolean responseNeeded, int offset, byte[] value) {
            synchronized (BleGattServer.this) {
                super.onCharacteristicWriteRequest(device, requestId, characteristic, preparedWrite, responseNeeded, offset, value);
                StringBuilder sb = new StringBuilder();
                sb.append(BleGattServer.this.tag);
                sb.append(" BluetoothGattServerCallback.onCharacteristicWriteRequest ");
                sb.append(characteristic.getUuid());
                sb.append(" responseNeeded ");
                sb.append(responseNeeded);
                sb.append(" offset ");
                sb.append(offset);
                sb.append(" preparedWrite ");
                sb.append(preparedWrite);
                sb.append(" value length ");
                sb.append(value.length);
                sb.append(" value ");
                sb.append(new String(value));

                Logger.debug(sb.toString());
                // Only writes to the message characteristic are collected; writes to the other
                // characteristic are only logged.
                boolean isReadCharacteristic = characteristic.getUuid().compareTo(UUID.fromString("1234400e-980f-4958-96cb-c309159fab26")) == 0;
                if (isReadCharacteristic) {
                    // Offset 0 starts a new message and drops any unfinished one.
                    if (offset == 0) {
                        messageBuffer = "";
                    }
                    String part = new String(value);
                    messageBuffer += part;
                    // A prepared write is one part of a long write: it is acknowledged and waits
                    // for onExecuteWrite. A plain write that wants a response is acknowledged and
                    // handled at once. A plain write without a response is handled without
                    // acknowledging.
                    if (preparedWrite && responseNeeded) {
                        // Partial message part received
                        gattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, messageBuffer.length(), value);
                    } else if (!preparedWrite && responseNeeded) {
                        gattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS,0, null);
                        // We have a complete message
                        handleReceivedMessage();
                    } else {
                        // prepared write this is anoter request in the same message, or just need to send the response
                        if (!preparedWrite) {
                            // we have the complete message
                            handleReceivedMessage();
                        }
                    }
                }
            } // synchronized
        }

        /**
         * Delivers the buffered message to the listener; with an empty buffer or no listener,
         * nothing happens. Info messages also set peerName from their "name" field. Bad JSON there
         * is only logged, and the message is still delivered. Listener exceptions are logged and
         * kept inside the Bluetooth callback.
         */
        private void handleReceivedMessage() {
            String receivedMessage = BleGattServer.this.tag + "onCharacteristicWriteRequest: Have message: " + messageBuffer;
            Logger.debug(receivedMessage);
            boolean hasMessage = !HexStrings.isNullOrEmpty(messageBuffer);
            if (hasMessage) {
                if (listener != null) {
                    try {
                        if (MessageParser.messageType(messageBuffer) == MessageParser.MessageType.INFO) {
                            String strippedMessage = messageBuffer.replace("[info] -- ", "");
                            try {
                                JSONObject messageJson = new JSONObject(strippedMessage);
                                peerName = messageJson.getString("name");
                            } catch (JSONException ex) {
                                String errorMessage = tag + ".onServerMessageReceived";
                                Logger.error(errorMessage, ex);
                            }
                        }
                        listener.onMessageReceived(messageBuffer);
                    } catch (Exception ex) {
                        Logger.error(tag + " event handler crashed", ex);
                        return;
                    }
                }
            }
        }

        @Override
        public final void onDescriptorReadRequest(BluetoothDevice device, int requestId, int offset, BluetoothGattDescriptor descriptor) {
            super.onDescriptorReadRequest(device, requestId, offset, descriptor);
            String logInfo = tag + " BluetoothGattServerCallback.onDescriptorReadRequest";
            Logger.debug(logInfo);
        }

        @Override
        public final void onDescriptorWriteRequest(BluetoothDevice device, int requestId, BluetoothGattDescriptor descriptor, boolean preparedWrite, boolean responseNeeded, int offset, byte[] value) {
            super.onDescriptorWriteRequest(device, requestId, descriptor, preparedWrite, responseNeeded, offset, value);
            String logInfo = tag + " BluetoothGattServerCallback.onDescriptorWriteRequest";
            Logger.debug(logInfo);
        }
        @Override
        public final void onExecuteWrite(BluetoothDevice device, int requestId, boolean execute) {
            synchronized (BleGattServer.this) {
                super.onExecuteWrite(device, requestId, execute);
                String logInfo = tag + " BluetoothGattServerCallback.onExecuteWrite requestId " + requestId + " execute = " + execute;
                Logger.debug(logInfo);
                // An execute with nothing buffered is answered with GATT_FAILURE. The message is
                // handled only when execute is true, since false cancels the write. The buffer is
                // cleared either way.
                if (messageBuffer.length() > 0) {
                    gattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, 0, null);
                    if (execute) {
                        handleReceivedMessage();
                    }
                } else {
                     gattServer.sendResponse(device, requestId, BluetoothGatt.GATT_FAILURE, 0, null);
                }
                messageBuffer = "";
            }
        }

        @Override
        public final void onNotificationSent(BluetoothDevice device, int status) {
            super.onNotificationSent(device, status);
            String logInfo = tag + " BluetoothGattServerCallback.onNotificationSent";
            Logger.debug(logInfo);
        }
        @Override
        public final void onMtuChanged(BluetoothDevice device, int mtu) {
            super.onMtuChanged(device, mtu);
            String logInfo = tag + " BluetoothGattServerCallback.onMtuChanged";
            Logger.debug(logInfo);
        }

        @Override
        public final void onPhyUpdate(BluetoothDevice device, int txPhy, int rxPhy, int status) {
            super.onPhyUpdate(device, txPhy, rxPhy, status);
            String logInfo = tag + " BluetoothGattServerCallback.onPhyUpdate " + device;
            Logger.debug(logInfo);
        }

        @Override
        public final void onPhyRead(BluetoothDevice device, int txPhy, int rxPhy, int status) {
            super.onPhyRead(device, txPhy, rxPhy, status);
            String logInfo = tag + " BluetoothGattServerCallback.onPhyRead";
            Logger.debug(logInfo);
        }
    }

    BluetoothGattCharacteristic messageCharacteristic;
    public final boolean isConnected() {
        synchronized (this) {
            return this.connectedDevice != null;
        }
    }

    BluetoothGattServer gattServer;

    public final boolean isServerOpen() {
        synchronized (this) {
            return this.gattServer != null;
        }
    }

    /**
     * Does nothing if already advertising, connected or not initialized. Mode 2 is low latency,
     * timeout 0 means no time limit, and the advertisement carries only the service UUID. The
     * advertising flag is set as soon as the start is requested, before onStartSuccess or
     * onStartFailure.
     */
    public final void startAdvertising() {
        synchronized (this) {
            if (this.advertising) {
                String logMessage = this.tag + ".advertise already advertising";
                Logger.debug(logMessage);
                return;
            }
            if (this.isConnected()) {
                String logMessage = this.tag + ".advertise already connected, abort advertising";
                Logger.debug(logMessage);
                return;
            }
            if (this.advertiser != null) {
                AdvertiseSettings.Builder settingsBuilder = new AdvertiseSettings.Builder();
                settingsBuilder.setAdvertiseMode(2);
                settingsBuilder.setTimeout(0);
                AdvertiseData advertiseData = new AdvertiseData.Builder().addServiceUuid(ParcelUuid.fromString(this.serviceUuid)).build();
                this.advertiser.startAdvertising(settingsBuilder.build(), advertiseData, this);
                advertising = true;
            } else {
                String logMessage = this.tag + ".advertise not initialized, abort advertising";
                Logger.debug(logMessage);
                return;
            }
        }
        // Reached only after advertising was started, since every other branch returns.
        String logMessage = tag + " advertising on " + serviceUuid;
        Logger.debug(logMessage);
    }
    /**
     * Order matters here. Advertising stops first, then the peer is disconnected while gatt and
     * gattServer still exist, then the service is removed and the server closed. Clearing service
     * lets a later initialize build everything again.
     */
    public final void stopServer() {
        synchronized (this) {
            stopAdvertising();
            if (this.gattServer != null) {
                disconnect();
                BluetoothGattService bluetoothGattService = this.service;
                if (bluetoothGattService != null) {
                    this.gattServer.removeService(bluetoothGattService);
                    this.service = null;
                }
                this.gattServer.close();
                this.gattServer = null;
            }
        }
    }

    /**
     * Clears the flag even without an advertiser, so startAdvertising can run again.
     */
    final void stopAdvertising() {
        Logger.debug(tag + ".stopAdvertising");
        synchronized (this) {
            advertising = false;
            BluetoothLeAdvertiser bluetoothLeAdvertiser = this.advertiser;
            if (bluetoothLeAdvertiser != null) {
                bluetoothLeAdvertiser.stopAdvertising(this);
            }
        }
    }

    @Override
    public final void onStartSuccess(AdvertiseSettings settingsInEffect) {
        super.onStartSuccess(settingsInEffect);
        Logger.debug(tag + ".AdvertiseCallback.onStartSuccess");
    }

    @Override
    public final void onStartFailure(int errorCode) {
        super.onStartFailure(errorCode);
        String failureMessage = tag + ".AdvertiseCallback.onStartFailure " + errorCode;
        Logger.debug(failureMessage);
        String str = "";
        // Only data-too-large (error code 6) is passed to the listener; other codes are only
        // logged.
        if (errorCode == AdvertiseCallback.ADVERTISE_FAILED_DATA_TOO_LARGE) {
            // The contents of the advertisement are too large to fit into the packet.
            str = "Error: Could not start service, advertise data is too large (error code 6)";
        }
        // only known errors are reported to the listener
        if (!HexStrings.isNullOrEmpty(str)) {
            if (listener != null) {
                listener.onError(str);
            }
        }
    }
    BluetoothGatt gatt;
    /**
     * Writes a message to the peer's characteristic over the back connection. When expectReply is
     * true it writes with a response; otherwise it writes without one. It returns false when the
     * connection or characteristic is not ready. Otherwise it returns writeCharacteristic's
     * result, which only says whether the write was queued.
     */
    public final boolean sendMessage(String message, boolean expectReply) {
        synchronized (this) {
            Logger.debug(this.tag + ".sendMessageToPeripheral " + message);
            BluetoothGatt bluetoothGatt = this.gatt;
            if (bluetoothGatt == null) {
                String logInfo = tag + ".sendMessageToPeripheral discovered gatt is not ready";
                Logger.debug(logInfo);
                return false;
            }
            // The characteristic is looked up again on each call. If the service is missing, the
            // one from earlier discovery is reused.
            BluetoothGattService service = bluetoothGatt.getService(UUID.fromString(common.Identifiers.ID));
            if (service != null) {
                UUID messageUIID = UUID.fromString("1234400e-980f-4958-96cb-c309159fab26");
                messageCharacteristic = service.getCharacteristic(messageUIID);
            }
            if (messageCharacteristic == null || this.gatt == null) {
                String logInfo = tag + ".sendMessage service not discovered ";
                Logger.warn(logInfo);
                return false;
            }

            messageCharacteristic.setWriteType(expectReply ? BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT : BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            byte[] msg2Bytes = message.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            messageCharacteristic.setValue(msg2Bytes);
             boolean result = gatt.writeCharacteristic(messageCharacteristic);
            String logInfo = tag + ".sendMessage: message send: [" + message + "] result " + result;
            Logger.debug(logInfo);
            return result;
        }
    }

    /**
     * If the client and server connections both exist, "STOP" is sent first, because sendMessage
     * needs gatt. Then the client side is closed and both references cleared. Otherwise a
     * still-known device is dropped through cancelConnection on the server. Errors are logged, not
     * thrown.
     */
    public final void disconnect() {
        try {
            if (this.connectedDevice != null && this.gatt != null && this.gattServer != null) {
                sendMessage("STOP", false);
                this.gatt.disconnect();
                this.gatt.close();
                this.gatt = null;
                this.connectedDevice = null;
            }
            BluetoothDevice bluetoothDevice = this.connectedDevice;
            if (bluetoothDevice != null) {
                BluetoothGattServer bluetoothGattServer = this.gattServer;
                if (bluetoothGattServer != null) {
                    bluetoothGattServer.cancelConnection(bluetoothDevice);
                }
            }
        } catch (Exception e) {
            Logger.error(tag + ".disconnect", e);
        }
    }

    public interface ConnectionListener {
        public void onMessageReceived(String message);
        public void onError(String message);
        public void onConnectionStateChanged(int newState);
    }
}

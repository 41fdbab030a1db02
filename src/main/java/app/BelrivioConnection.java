package app;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import evolve.BelrivioDisplay;
import evolve.BelrivioInput;
import evolve.BelrivioState;
import o.BelrivioListener;
import o.Device;
import o.Logger;
import o.Task;

/**
 * Connection of the app to one HS 50 over Bluetooth LE: the GATT link, the display drawn over it
 * and the binding to the ConnectionService that hosts the device connections.
 */
public class BelrivioConnection implements ServiceConnection, ManagedConnection {
    /**
     * The HS 50 service and its characteristics as o/DeviceApi.serviceUuids lists them for
     * core/BleConnection: service, reading (4003, notified: events and responses), writing (4002:
     * commands), modemIn (4000), modemOut (4001, the screens are written to it here).
     */
    static final UUID SERVICE_UUID = UUID.fromString("569a3101-b87f-490c-92cb-11ba5ea5167c");
    static final UUID SCREEN_UUID = UUID.fromString("569a4001-b87f-490c-92cb-11ba5ea5167c");
    static final UUID WRITING_UUID = UUID.fromString("569a4002-b87f-490c-92cb-11ba5ea5167c");
    static final UUID READING_UUID = UUID.fromString("569a4003-b87f-490c-92cb-11ba5ea5167c");
    /**
     * Every message ends with the terminator 0x0D (uart/TerminatorUARTService), and one message
     * may be at most 247 bytes with it.
     */
    static final byte TERMINATOR = 0x0D;
    static final int MAX_MESSAGE = 247;
    /** The terminator in use; o.DeviceSession changes it with ChangeTerminator. */
    public byte terminator = TERMINATOR;
    /** Told of every message the device sends (o.DeviceSession matches answers to its requests). */
    public java.util.function.Consumer<byte[]> replies;
    static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final Context context;
    private final BelrivioDisplay display = new BelrivioDisplay(this::send);
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic screen;
    private BluetoothGattCharacteristic writing;
    private boolean bound;
    /** The connection service's manager, whose registry holds this connection while it is connected. */
    private o.ServiceHost host;
    /** The device connect(token) links to (set by the scan that found it). */
    public BluetoothDevice target;
    private String address;
    private boolean autoReconnect;
    private Task<kotlin.Unit> connectTask;
    private int mtu = 23;
    private int requestId;
    private final java.util.ArrayDeque<byte[]> pending = new java.util.ArrayDeque<>();
    private boolean writeBusy;
    private final java.io.ByteArrayOutputStream received = new java.io.ByteArrayOutputStream();
    /**
     * The firmware upgrade state of this device (o/UpgradeController, o/UpgradeJob).
     */
    public final o.UpgradeController upgrades = new o.UpgradeController(new o.HeadsetDevice(this));
    /**
     * Completes with this connection once the ConnectionService is bound.
     */
    public final Task<BelrivioConnection> bindTask = new Task<>();
    private final Device device = new Device(this);

    BelrivioConnection(Context context) {
        this.context = context;
    }

    /**
     * Builds the connection, makes it the current one and binds it to the ConnectionService.
     */
    public static BelrivioConnection create(Context context) {
        BelrivioConnection connection = new BelrivioConnection(context);
        BelrivioState.device = connection;
        context.bindService(new Intent().setClassName(context, "app.ConnectionService"), connection, Context.BIND_AUTO_CREATE);
        return connection;
    }

    public BelrivioDisplay getDisplayManager() {
        return display;
    }

    /**
     * True once the GATT link is up and the screen characteristic is found.
     */
    public boolean isConnected() {
        return gatt != null && screen != null;
    }

    /**
     * The connected device's link, or null without one.
     */
    public BelrivioConnection getCompanion() {
        return gatt != null ? this : null;
    }

    /**
     * Opens the connection screen (o/StartActivityTask's ConnectionActivity), whose device list
     * the user picks the HS 50 to connect from.
     */
    public void displayConnectionActivity(boolean finishOnConnect) {
        Intent intent = new Intent();
        intent.setClassName(context, "o.ConnectionActivity");
        intent.putExtra("finishOnNewConnection", finishOnConnect);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void connect(BluetoothDevice device) {
        Logger.debug("BelrivioConnection.connect() " + device.getAddress());
        address = device.getAddress();
        gatt = device.connectGatt(context, false, callback);
    }

    @Override
    public Task<kotlin.Unit> connect(o.TaskContext token) {
        connectTask = new Task<>();
        connect(target);
        return connectTask;
    }

    @Override
    public boolean isConnecting() {
        return gatt != null && screen == null;
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        return new DeviceInfo(new DeviceAddress(address));
    }

    @Override
    public boolean getReconnectEnabled() {
        return autoReconnect;
    }

    @Override
    public void setAutoReconnect(boolean enabled) {
        autoReconnect = enabled;
    }

    @Override
    public void close() {
        disconnect(DisconnectReason.Reason.DEVICE_SHUTDOWN_USER);
        if (bound) {
            bound = false;
            context.unbindService(this);
        }
    }

    /** The About screen's entry of this device: its name and address. */
    @Override
    public Task<java.util.List<o.getTitleTextView.asBinder>> entries() {
        Task<java.util.List<o.getTitleTextView.asBinder>> task = new Task<>();
        task.complete(java.util.List.of(new o.getTitleTextView.asBinder(gatt.getDevice().getName(), address, null)));
        return task;
    }

    /** Holds this connection in the service's registry while it is connected, or takes it out. */
    private void register(boolean connected) {
        if (host != null && address != null) {
            host.getDeviceRegistry().register(getDeviceInfo().connectionCode(), connected ? this : null);
        }
    }

    public void disconnect(DisconnectReason.Reason reason) {
        disconnect(reason, false);
    }

    public void disconnect(DisconnectReason.Reason reason, boolean prefersReconnect) {
        Logger.debug("BelrivioConnection.disconnect() Reason: " + reason + "; PrefersReconnect: " + prefersReconnect);
        BluetoothGatt current = gatt;
        if (current != null) {
            current.disconnect();
            current.close();
        }
        gatt = null;
        screen = null;
        BelrivioState.connected = false;
        register(false);
    }

    /**
     * The device handle the listener callbacks get.
     */
    public Device client() {
        return device;
    }

    /**
     * Sends a text-protocol request: "?", a two-digit hex request id, the command name and its
     * payload, then the terminator. The message goes out in MTU-3 sized writes, one after the other
     * (core/BleConnection).
     */
    public synchronized int sendCommand(String name, String payload) {
        if (!isConnected() || writing == null) {
            throw new IllegalStateException("HS 50 is not connected");
        }
        requestId = requestId % 255 + 1;
        byte[] text = String.format("?%02X%s%s", requestId, name, payload).getBytes(StandardCharsets.ISO_8859_1);
        if (text.length + 1 > MAX_MESSAGE) {
            throw new IllegalArgumentException("Maximum Packet size reached. Please only send a maximum of 247 bytes per message including terminator.");
        }
        byte[] message = java.util.Arrays.copyOf(text, text.length + 1);
        message[text.length] = terminator;
        synchronized (pending) {
            for (int i = 0; i < message.length; i += mtu - 3) {
                pending.add(java.util.Arrays.copyOfRange(message, i, Math.min(message.length, i + mtu - 3)));
            }
            if (!writeBusy) {
                writeNext();
            }
            return requestId;
        }
    }

    public void send(protocol.Command<?> command) {
        sendCommand(command.name, command.payload.text);
    }

    private void writeNext() {
        synchronized (pending) {
            byte[] chunk = pending.poll();
            writeBusy = chunk != null;
            if (chunk == null) return;
            writing.setValue(chunk);
            if (!gatt.writeCharacteristic(writing)) {
                pending.clear();
                writeBusy = false;
                throw new IllegalStateException("HS 50 command write failed");
            }
        }
    }

    /**
     * Splits the notified bytes at the terminator; each complete message goes to BelrivioEvents.
     */
    private void onReceived(byte[] value) {
        for (byte b : value) {
            if (b != terminator) {
                received.write(b);
                continue;
            }
            byte[] message = received.toByteArray();
            received.reset();
            if (replies != null) {
                replies.accept(message);
            }
            if (context instanceof BelrivioListener) {
                BelrivioEvents.dispatch(this, device, (BelrivioListener) context, message);
            }
        }
    }

    /** Sends a display request (SetMultipleElements); its payload bytes go out unchanged. */
    private void send(String label, byte[] payload) {
        sendCommand(label, new String(payload, StandardCharsets.ISO_8859_1));
    }

    private final BluetoothGattCallback callback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                g.close();
                if (gatt == g) {
                    gatt = null;
                }
                screen = null;
                BelrivioState.connected = false;
                register(false);
                if (context instanceof BelrivioListener) {
                    ((BelrivioListener) context).didDisconnect(device, null);
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            BluetoothGattService service = g.getService(SERVICE_UUID);
            screen = service != null ? service.getCharacteristic(SCREEN_UUID) : null;
            pending.clear();
            writeBusy = false;
            received.reset();
            writing = service != null ? service.getCharacteristic(WRITING_UUID) : null;
            BluetoothGattCharacteristic reading = service != null ? service.getCharacteristic(READING_UUID) : null;
            if (reading != null && g.setCharacteristicNotification(reading, true)) {
                BluetoothGattDescriptor config = reading.getDescriptor(CLIENT_CONFIG_UUID);
                if (config != null) {
                    config.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    g.writeDescriptor(config);
                }
            }
            BelrivioState.connected = screen != null && writing != null;
            Logger.debug("BelrivioConnection.onServicesDiscovered() connected: " + BelrivioState.connected);
            register(BelrivioState.connected);
            if (BelrivioState.connected && connectTask != null) {
                connectTask.complete(kotlin.Unit.INSTANCE);
            }
            if (BelrivioState.connected && context instanceof BelrivioListener) {
                ((BelrivioListener) context).didConnectAndInit(device);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            if (READING_UUID.equals(characteristic.getUuid())) {
                onReceived(characteristic.getValue());
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            if (WRITING_UUID.equals(characteristic.getUuid())) {
                writeNext();
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int newMtu, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                mtu = newMtu;
            }
        }
    };

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        bound = true;
        if (service instanceof ConnectionService.LocalBinder) {
            host = ((ConnectionService.LocalBinder) service).getService().connectionManager;
        }
        bindTask.complete(this);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        bound = false;
    }
}

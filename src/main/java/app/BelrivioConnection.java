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
public class BelrivioConnection implements ServiceConnection {
    /**
     * The HS 50 service and the characteristic the screens are written to.
     */
    static final UUID SERVICE_UUID = UUID.fromString("569a3101-b87f-490c-92cb-11ba5ea5167c");
    static final UUID SCREEN_UUID = UUID.fromString("569a4001-b87f-490c-92cb-11ba5ea5167c");
    /**
     * The characteristics commands are written to and events are notified on, and the standard
     * client configuration descriptor that turns notifications on.
     */
    static final UUID WRITING_UUID = UUID.fromString("569a4002-b87f-490c-92cb-11ba5ea5167c");
    static final UUID READING_UUID = UUID.fromString("569a4003-b87f-490c-92cb-11ba5ea5167c");
    static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final Context context;
    private final BelrivioDisplay display = new BelrivioDisplay(this::send);
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic screen;
    private BluetoothGattCharacteristic writing;
    private boolean bound;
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
     * Opens the device list, where the user picks the HS 50 to connect.
     */
    public void displayConnectionActivity(boolean finishOnConnect) {
        Intent intent = new Intent();
        intent.setClassName(context, "app.DeviceListActivity");
        intent.putExtra("finishOnConnect", finishOnConnect);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void connect(BluetoothDevice device) {
        Logger.debug("BelrivioConnection.connect() " + device.getAddress());
        gatt = device.connectGatt(context, false, callback);
    }

    public void disconnect(DisconnectReason.Reason reason) {
        disconnect(reason, false);
    }

    public void disconnect(DisconnectReason.Reason reason, boolean prefersReconnect) {
        Logger.debug("BelrivioConnection.disconnect() Reason: " + reason + "; PrefersReconnect: " + prefersReconnect);
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
        }
        gatt = null;
        screen = null;
        BelrivioState.connected = false;
    }

    /**
     * The device handle the listener callbacks get.
     */
    public Device client() {
        return device;
    }

    /**
     * Sends a text command: its name on the first line, then its payload.
     */
    public void sendCommand(String name, String payload) {
        if (!isConnected() || writing == null) {
            throw new IllegalStateException("HS 50 is not connected");
        }
        writing.setValue((name + "\n" + payload).getBytes(StandardCharsets.UTF_8));
        if (!gatt.writeCharacteristic(writing)) {
            throw new IllegalStateException("HS 50 command write failed");
        }
    }

    private void send(String screenXml, BelrivioInput.Mode mode) {
        if (!isConnected()) {
            throw new IllegalStateException("HS 50 is not connected");
        }
        screen.setValue((mode.name() + "\n" + screenXml).getBytes(StandardCharsets.UTF_8));
        if (!gatt.writeCharacteristic(screen)) {
            throw new IllegalStateException("HS 50 screen write failed");
        }
    }

    private final BluetoothGattCallback callback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                screen = null;
                BelrivioState.connected = false;
                if (context instanceof BelrivioListener) {
                    ((BelrivioListener) context).didDisconnect(device, null);
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            BluetoothGattService service = g.getService(SERVICE_UUID);
            screen = service != null ? service.getCharacteristic(SCREEN_UUID) : null;
            writing = service != null ? service.getCharacteristic(WRITING_UUID) : null;
            BluetoothGattCharacteristic reading = service != null ? service.getCharacteristic(READING_UUID) : null;
            if (reading != null && g.setCharacteristicNotification(reading, true)) {
                BluetoothGattDescriptor config = reading.getDescriptor(CLIENT_CONFIG_UUID);
                if (config != null) {
                    config.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    g.writeDescriptor(config);
                }
            }
            BelrivioState.connected = screen != null;
            Logger.debug("BelrivioConnection.onServicesDiscovered() connected: " + BelrivioState.connected);
            if (BelrivioState.connected && context instanceof BelrivioListener) {
                ((BelrivioListener) context).didConnectAndInit(device);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            if (READING_UUID.equals(characteristic.getUuid()) && context instanceof BelrivioListener) {
                BelrivioEvents.dispatch(BelrivioConnection.this, device, (BelrivioListener) context, characteristic.getValue());
            }
        }
    };

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        bound = true;
        bindTask.complete(this);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        bound = false;
    }
}

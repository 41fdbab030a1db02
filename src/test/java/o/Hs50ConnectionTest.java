package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.ZebraHudTest;
import evolve.BelrivioState;
import protocol.CommandParameterException;

@RunWith(RobolectricTestRunner.class)
public class Hs50ConnectionTest {

    /** The HS 50 stand-in behind Robolectric's GATT shadows: its service, the messages the app writes, the events it notifies. */
    static final class Hs50 extends BluetoothGattCallback {
        static UUID uuid(String id) { return UUID.fromString("569a" + id + "-b87f-490c-92cb-11ba5ea5167c"); }
        final BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        final BluetoothGattService service = new BluetoothGattService(uuid("3101"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        final BluetoothGattCharacteristic reading = new BluetoothGattCharacteristic(uuid("4003"), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        final List<String> received = new ArrayList<>();
        final ByteArrayOutputStream partial = new ByteArrayOutputStream();
        BluetoothGatt gatt;
        BluetoothGattCallback app;

        Hs50() {
            shadowOf(device).setName("HS 50");
            reading.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(reading);
            for (String id : new String[] {"4001", "4002"}) {
                service.addCharacteristic(new BluetoothGattCharacteristic(uuid(id), BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
            }
        }

        /** Answers the app's connect: offers the HS 50 service and reports the link up. */
        void accept() {
            gatt = shadowOf(device).getBluetoothGatts().get(0);
            ShadowBluetoothGatt shadow = shadowOf(gatt);
            shadow.addDiscoverableService(service);
            app = shadow.getGattCallback();
            shadow.setGattCallback(this);
            shadow.notifyConnection(device.getAddress());
        }

        /** Notifies one message, terminated by 0x0D, in 20-byte pieces. */
        void send(String message) {
            byte[] bytes = (message + "\r").getBytes(StandardCharsets.ISO_8859_1);
            for (int i = 0; i < bytes.length; i += 20) {
                reading.setValue(java.util.Arrays.copyOfRange(bytes, i, Math.min(bytes.length, i + 20)));
                app.onCharacteristicChanged(gatt, reading);
            }
        }

        @Override public void onConnectionStateChange(BluetoothGatt g, int status, int state) { app.onConnectionStateChange(g, status, state); }
        @Override public void onServicesDiscovered(BluetoothGatt g, int status) { app.onServicesDiscovered(g, status); }
        @Override public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            if (c.getUuid().equals(uuid("4002"))) {
                for (byte b : c.getValue()) {
                    if (b != '\r') partial.write(b);
                    else { received.add(partial.toString().substring(3)); partial.reset(); } // "?", 2-digit request id
                }
            }
            app.onCharacteristicWrite(g, c, status);
        }
    }

    static List<String> queued(String text) throws Exception {
        java.lang.reflect.Field field = core.Channel.class.getDeclaredField("queue");
        field.setAccessible(true);
        FileMessageQueue queue = ((DataQueue) field.get(core.Channel.forName("evolve"))).queue;
        List<String> found = new ArrayList<>();
        for (int i = 0; i < queue.size(); i++) {
            String entry = new String(queue.peekAt(i));
            if (entry.contains(text)) found.add(entry);
        }
        return found;
    }

    /** START, CONTROL CONNECT opens the connection screen, the device chosen in its list is connected. */
    static Hs50 connect(Application app) throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        Robolectric.buildService(BelrivioService.class, new Intent("START")).create().startCommand(0, 1);
        Hs50 hs50 = new Hs50();
        ZebraHudTest.sendApi(app, "com.taltelor.evolve.CONTROL", "TARGET", "BELRIVIO_HS50", "INSTRUCTION", "CONNECT");
        Intent open = shadowOf(app).getNextStartedActivity();
        ActivityController<ConnectionActivity> screen = Robolectric.buildActivity(ConnectionActivity.class, open).setup();
        Intent forList = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        // The device list scans, shows the stand-in HS 50 and answers the tap on its row with result 101 and its address.
        shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).addScanResult(new android.bluetooth.le.ScanResult(hs50.device, null, -50, 0));
        app.DeviceListActivity list = Robolectric.buildActivity(app.DeviceListActivity.class, forList).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView devices = list.findViewById(com.taltelor.evolve.R.id.devices);
        assertEquals(1, devices.getAdapter().getItemCount());
        devices.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        devices.layout(0, 0, 400, 800);
        long t = SystemClock.uptimeMillis();
        devices.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        devices.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 20, 20, 0));
        assertTrue(list.isFinishing());
        assertEquals(101, shadowOf(list).getResultCode());
        shadowOf(screen.get()).receiveResult(forList, 101, shadowOf(list).getResultIntent());
        hs50.accept();
        shadowOf(Looper.getMainLooper()).idle();
        hs50.received.clear(); // the status screen drawn on connect
        return hs50;
    }

    @Test
    public void chosenHs50ConnectsAndItsScansTriggerAndTouchAreBroadcast() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Hs50 hs50 = connect(app);
        assertTrue(BelrivioState.connected);

        BelrivioState.leftButtonData = "LEFT";
        hs50.send("+01ScanEvent000C400638133393");
        hs50.send("+02ScanEvent0004ABCD");
        hs50.send("+03TriggerEvent1200");
        hs50.send("+04TouchEvent00A00064");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("400638133393", "ABCD"), scansBroadcast(app));
        assertEquals(2, queued("scan|").size());
        assertEquals(1, queued("trigger|").size());
        assertEquals(1, queued("touch|").size());
        // The touch at y 100 under a left script lights the imager: LED burst, 1 time, 4095 ms, white.
        assertEquals(List.of("TriggerLEDBurst01FFFFFFFFFFFF"), hs50.received);

        // An event id of one hex digit, which the event pattern takes, leaves the payload whole.
        hs50.send("+5ScanEvent0004WXYZ");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("400638133393", "ABCD", "WXYZ"), scansBroadcast(app));
    }

    private static List<String> scansBroadcast(Application app) {
        List<String> scans = new ArrayList<>();
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("scan".equals(sent.getStringExtra("com.taltelor.smartte.api.extra.INPUT_TYPE"))) {
                scans.add(sent.getStringExtra("com.taltelor.smartte.api.extra.DATA"));
            }
        }
        return scans;
    }

    @Test
    public void beeperGoesOutInHexOutOfRangeIsRefusedAndFirmwareGoesInFramesOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Hs50 hs50 = connect(app);
        DeviceCommands commands = BelrivioState.device.client().commands;
        assertTrue(commands.triggerBeeperBurst(2, 100, 200, 50).isDone());
        Task<Object> refused = commands.triggerLedBurst(4096);
        Throwable[] error = new Throwable[1];
        refused.onFailure(e -> error[0] = e);
        assertTrue(error[0] instanceof CommandParameterException);
        assertEquals(List.of("TriggerBeeperBurst020640C832"), hs50.received);

        File image = Files.createTempFile("hs50", ".hex").toFile();
        byte[] data = new byte[150];
        for (int i = 0; i < data.length; i++) data[i] = (byte) i;
        Files.write(image.toPath(), data);
        UpgradeController upgrades = BelrivioState.device.upgrades;
        Task<UpgradeResult> first = HeadsetDeviceKt.upgradeFirmware(upgrades, image);
        assertEquals(3, first.getResult().frames);
        assertEquals(4, hs50.received.size());
        assertTrue(hs50.received.get(1).startsWith("SendSoftware0000000102"));
        assertTrue(hs50.received.get(3).startsWith("SendSoftware0002808182"));
        Throwable[] second = new Throwable[1];
        HeadsetDeviceKt.upgradeFirmware(upgrades, image).onFailure(e -> second[0] = e);
        assertTrue(second[0].getCause() instanceof UpgradeBusyException);
        assertEquals(4, hs50.received.size());
    }
}

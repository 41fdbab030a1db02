package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.fragment.app.FragmentActivity;

import com.taltelor.device.plugins.generic.AccessibilityInputInjection;
import com.taltelor.evolve.comms.nfc.peripheral.ConnectorApduService;
import com.taltelor.evolve.ui.bt.BTSettingsActivity;
import com.taltelor.evolve.ui.settings.PreferencesActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import app.ScanPlugin;
import core.ServiceLocator;

/** J24: the pairing screens of peripheral and primary, the peripheral's TCP link to a primary and its NFC pairing tag. */
@RunWith(RobolectricTestRunner.class)
public class PairingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private PropertyChangeListener scanner;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the launcher in peripheral mode to the pairing screen, with a stand-in for the host scanner. */
    private PeripheralPairingFragment openPairing() {
        EvolveConfig.getInstance().setValue("[defaults]mode", "peripheral");
        EvolveConfig.getInstance().save();
        ServiceLocator.register(ScanPlugin.SERVICE_KEY, new ScanPlugin() {
            public void addScanListener(PropertyChangeListener l) { scanner = l; }
            public void removeScanListener(PropertyChangeListener l) { }
            public Bundle getPluginConfig(String packageName) { return null; }
            public void enable(Context context) { }
            public void disable(Context context) { }
        });
        Robolectric.buildActivity(PreferencesActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(BTSettingsActivity.class.getName(), next.getComponent().getClassName());
        FragmentActivity screen = Robolectric.buildActivity(BTSettingsActivity.class, next).setup().get();
        idle();
        return (PeripheralPairingFragment) screen.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private void scan(String data) {
        Bundle scan = new Bundle();
        scan.putString("scan_data", data);
        scan.putString("scan_symbology", "EAN13");
        scan.putString("scan_taltelor_symbology", "ean13");
        scanner.propertyChange(new PropertyChangeEvent(this, "scan", null, scan));
        idle();
    }

    @Test
    public void tcpPairingBarcodeLinksToPrimaryAndScansReachIt() throws Exception {
        try (ServerSocket primary = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            primary.setSoTimeout(10000);
            PeripheralPairingFragment pairing = openPairing();

            scan("NOT A PAIRING CODE");
            assertEquals("Invalid Pairing Barcode", pairing.titleText.getText().toString());
            assertNull(PeripheralPairingFragment.activeConnection);

            scan("{\"_fn\":\"connectTo\",\"payload\":{\"serverIP\":\"127.0.0.1\",\"port\":\"" + primary.getLocalPort() + "\"}}");
            Socket link = primary.accept();
            for (int i = 0; i < 250 && (pairing.connectedText.getVisibility() != View.VISIBLE || !ConnectorApduService.isServiceStopped()); i++) { Thread.sleep(20); idle(); }
            assertEquals(View.VISIBLE, pairing.connectedText.getVisibility());
            assertEquals("Disconnect", pairing.disconnectButton.getText().toString());
            assertTrue(ConnectorApduService.isServiceStopped());

            scan("4006381333931");
            String line = new BufferedReader(new InputStreamReader(link.getInputStream())).readLine();
            assertTrue(line, line.startsWith("[scan] -- "));
            JSONObject relayed = new JSONObject(line.substring("[scan] -- ".length()));
            assertEquals("EAN13", relayed.getString("sym"));
            assertEquals("ean13", relayed.getString("slsym"));
            PeripheralPairingFragment.stopPairing();

            // the primary's pairing screen takes the line as its link delivers it and shows the scan
            EvolveConfig.getInstance().setValue("[defaults]mode", "primary");
            FragmentActivity screen = Robolectric.buildActivity(BTSettingsActivity.class).setup().get();
            PeripheralConnectFragment primaryScreen = (PeripheralConnectFragment) screen.getSupportFragmentManager().findFragmentById(android.R.id.content);
            primaryScreen.onMessageReceived(line);
            idle();
            assertEquals("4006381333931", primaryScreen.connectToText.getText().toString());
        }
    }

    @Test
    public void bluetoothPairingCodeLinksToPrimaryGattServerAndScansReachIt() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BleGattServer.deviceName = "A1B2C3D4";
        BleGattServer primary = new BleGattServer();
        List<String> received = new ArrayList<>();
        primary.listener = new BleGattServer.ConnectionListener() {
            public void onMessageReceived(String message) { received.add(message); }
            public void onError(String message) { }
            public void onConnectionStateChanged(int newState) { }
        };
        assertTrue(primary.initialize(app));
        // the primary's advertisement, as the peripheral's scan sees it
        UUID id = UUID.fromString("A1B2C3D4" + common.Identifiers.ID_SUFFIX);
        byte[] advertised = ByteBuffer.allocate(18).order(ByteOrder.LITTLE_ENDIAN).put((byte) 17).put((byte) 7)
                .putLong(id.getLeastSignificantBits()).putLong(id.getMostSignificantBits()).array();
        ScanRecord record = (ScanRecord) ScanRecord.class.getMethod("parseFromBytes", byte[].class).invoke(null, advertised);
        BluetoothDevice primaryDevice = adapter.getRemoteDevice("11:22:33:44:55:66");
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(primaryDevice, record, -40, 0));
        BluetoothGattService service = primary.gattServer.getService(id);

        PeripheralPairingFragment pairing = openPairing();
        scan("CONNECT TO - A1B2C3D4");
        BluetoothGatt link = shadowOf(primaryDevice).getBluetoothGatts().get(0);
        shadowOf(link).addDiscoverableService(service);
        shadowOf(link).notifyConnection(primaryDevice.getAddress());
        idle();
        assertEquals(View.VISIBLE, pairing.connectedText.getVisibility());
        shadowOf(primary.gattServer).notifyOnCharacteristicWriteRequest(primaryDevice, 1, service.getCharacteristics().get(0), false, true, 0, shadowOf(link).getLatestWrittenBytes());
        assertTrue(received.toString(), received.get(0).startsWith("[info] -- {\"name\":"));
        scan("4006381333931");
        assertEquals("Not yet ready to scan", pairing.titleText.getText().toString());

        // the primary's name answer reaches the peripheral's own GATT server; then scans go through
        BluetoothPeripheral own = BluetoothPeripheral.instance;
        shadowOf(own.gattServer).notifyOnCharacteristicWriteRequest(primaryDevice, 2, own.writeCharacteristic, false, true, 0, "[info] -- {\"name\":\"primary\"}".getBytes());
        scan("4006381333931");
        shadowOf(primary.gattServer).notifyOnCharacteristicWriteRequest(primaryDevice, 3, service.getCharacteristics().get(0), false, true, 0, shadowOf(link).getLatestWrittenBytes());
        assertEquals(2, received.size());
        assertEquals("4006381333931", new JSONObject(received.get(1).substring("[scan] -- ".length())).getString("data"));
        PeripheralPairingFragment.stopPairing();
        PeripheralPairingFragment.activeConnection = null;
    }

    @Test
    public void primaryTypesRelayedScansIntoTheAppInFrontOnceItsPairingScreenIsLeft() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BleGattServer.deviceName = "A1B2C3D4";
        EvolveConfig.getInstance().setValue("[defaults]mode", "primary");
        EvolveConfig.getInstance().save();
        Robolectric.buildActivity(PreferencesActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        ActivityController<BTSettingsActivity> screen = Robolectric.buildActivity(BTSettingsActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        idle();
        PeripheralConnectFragment pairing = (PeripheralConnectFragment) screen.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        // the user has enabled the injection service; another app's field has the focus
        AccessibilityInputInjection injection = Robolectric.setupService(AccessibilityInputInjection.class);
        AccessibilityNodeInfo field = StandIns.focusedFieldOfAnotherApp(injection);

        // a peripheral connects to the primary's GATT server and writes its scans to it
        BluetoothDevice peripheral = adapter.getRemoteDevice("11:22:33:44:55:66");
        BleGattServer primary = BleGattServer.instance;
        shadowOf(primary.gattServer).notifyConnection(peripheral);
        // the primary's link back to it comes up; the shadow's connect() calls the callback from inside it, so the test lets one call through
        BluetoothGatt back = shadowOf(peripheral).getBluetoothGatts().get(0);
        BluetoothGattCallback link = shadowOf(back).getGattCallback();
        shadowOf(back).setGattCallback(new BluetoothGattCallback() {
            boolean inside;
            @Override public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                if (!inside) { inside = true; link.onConnectionStateChange(gatt, status, newState); }
            }
        });
        shadowOf(back).notifyConnection(peripheral.getAddress());
        idle();
        assertTrue(shadowOf(back).isConnected());
        assertFalse(primary.advertising);
        assertEquals(View.VISIBLE, pairing.disconnectButton.getVisibility());
        BluetoothGattCharacteristic in = primary.gattServer.getServices().get(0).getCharacteristic(UUID.fromString("1234400e-980f-4958-96cb-c309159fab26"));
        java.util.function.Consumer<String> relay = line -> {
            shadowOf(primary.gattServer).notifyOnCharacteristicWriteRequest(peripheral, 1, in, false, true, 0, line.getBytes());
            idle();
        };
        relay.accept("[scan] -- {\"data\":\"1111\",\"sym\":\"EAN13\",\"slsym\":\"ean13\"}");
        assertEquals("1111", pairing.connectToText.getText().toString());
        assertEquals(0, shadowOf(field).getPerformedActions().size());

        // the user leaves the pairing screen for the other app
        screen.pause().stop();
        relay.accept("[scan] -- {\"data\":\"2222\",\"sym\":\"EAN13\",\"slsym\":\"ean13\"}");
        relay.accept("[scan] -- {\"data\":\"\",\"sym\":\"EAN13\"}");
        // scans queued on the peripheral while a write was under way come as one bulk message
        relay.accept("[bulk] -- [\"[scan] -- {\\\"data\\\":\\\"3333\\\"}\",\"[scan] -- {\\\"data\\\":\\\"4444\\\"}\"]");
        List<String> typed = new ArrayList<>();
        for (android.util.Pair<Integer, Bundle> action : shadowOf(field).getPerformedActionsWithArgs()) {
            if (action.first == AccessibilityNodeInfo.ACTION_SET_TEXT) typed.add(action.second.getCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE).toString());
        }
        assertEquals(Arrays.asList("2222", "3333", "4444"), typed);
        assertEquals("1111", pairing.connectToText.getText().toString());
        injection.onDestroy();
    }

    private static byte[] apdu(String hex) {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    private ConnectorApduService startTag() throws Exception {
        openPairing();
        Intent start;
        do start = shadowOf(app).getNextStartedService();
        while (!start.getComponent().getClassName().equals(ConnectorApduService.class.getName()));
        return Robolectric.buildService(ConnectorApduService.class, start).create().startCommand(0, 1).get();
    }

    @Test
    public void nfcTagServesThePairingMessageUntilStopped() throws Exception {
        ConnectorApduService tag = startTag();
        byte[] ok = {(byte) 0x90, 0};

        assertArrayEquals(ok, tag.processCommandApdu(apdu("00A4040007D276000085010100"), null));
        assertArrayEquals(ok, tag.processCommandApdu(apdu("00A4000C02E103"), null));
        byte[] cc = tag.processCommandApdu(apdu("00B000000F"), null);
        assertEquals("001120FFFFFFFF0406E104FFFE00FF9000", HexStrings.toHex(cc));
        assertArrayEquals(ok, tag.processCommandApdu(apdu("00A4000C02E104"), null));
        byte[] nlen = tag.processCommandApdu(apdu("00B0000002"), null);
        int length = ((nlen[0] & 255) << 8) | (nlen[1] & 255);
        byte[] read = tag.processCommandApdu(apdu("00B00002" + String.format("%02X", length)), null);
        assertArrayEquals(ok, Arrays.copyOfRange(read, length, length + 2));
        NdefMessage message = new NdefMessage(Arrays.copyOf(read, length));
        byte[] text = message.getRecords()[0].getPayload();
        assertEquals("CALLBACK - " + DeviceInfo.getAddress(), new String(text, 1 + text[0], text.length - 1 - text[0], "UTF-8"));
        assertEquals("NFC_EVENTS_NDEF_MESSAGE_SENT", shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1).getAction());

        assertArrayEquals(ok, tag.processCommandApdu(apdu("FFFFFFFF"), null));
        assertTrue(shadowOf(tag).isStoppedBySelf());
    }

    @Test
    public void nfcTagServesARetapAndAMessageReadInChunks() throws Exception {
        ConnectorApduService tag = startTag();
        byte[] ok = {(byte) 0x90, 0};

        // The first tap is lifted right after the capability container was read.
        tag.processCommandApdu(apdu("00A4040007D276000085010100"), null);
        tag.processCommandApdu(apdu("00A4000C02E103"), null);
        tag.processCommandApdu(apdu("00B000000F"), null);
        tag.onDeactivated(ConnectorApduService.DEACTIVATION_LINK_LOSS);

        // The second tap reads it again, then the message in two chunks, one right after the other.
        assertArrayEquals(ok, tag.processCommandApdu(apdu("00A4040007D276000085010100"), null));
        assertArrayEquals(ok, tag.processCommandApdu(apdu("00A4000C02E103"), null));
        assertEquals("001120FFFFFFFF0406E104FFFE00FF9000", HexStrings.toHex(tag.processCommandApdu(apdu("00B000000F"), null)));
        assertArrayEquals(ok, tag.processCommandApdu(apdu("00A4000C02E104"), null));
        byte[] nlen = tag.processCommandApdu(apdu("00B0000002"), null);
        int length = ((nlen[0] & 255) << 8) | (nlen[1] & 255);
        int first = length / 2;
        byte[] head = tag.processCommandApdu(apdu("00B00002" + String.format("%02X", first)), null);
        byte[] tail = tag.processCommandApdu(apdu("00B0" + String.format("%04X%02X", 2 + first, length - first)), null);
        assertArrayEquals(ok, Arrays.copyOfRange(head, head.length - 2, head.length));
        assertArrayEquals(ok, Arrays.copyOfRange(tail, tail.length - 2, tail.length));
        ByteBuffer read = ByteBuffer.allocate(length).put(head, 0, first).put(tail, 0, length - first);
        byte[] text = new NdefMessage(read.array()).getRecords()[0].getPayload();
        assertEquals("CALLBACK - " + DeviceInfo.getAddress(), new String(text, 1 + text[0], text.length - 1 - text[0], "UTF-8"));
    }
}

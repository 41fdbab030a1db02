package o;

import static app.ZebraHudTest.sendApi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.taltelor.evolve.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/**
 * J20: CONTROL CONNECT asks for the ring scanner's MAC; the scanned MAC connects over SPP to a stand-in
 * 8680i on the far side of the shadow socket, its barcodes reach the app, DISPLAY writes both lines and
 * CONTROL DISCONNECT closes the link. The maker's native flash library (libedb065) is not on a host:
 * Robolectric's native-load interception is applied to the SDK's classic-BT package.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.honeywell.scanner.sdk.bt.classicbt")
public class HoneywellScannerTest {

    @Test
    public void macEntryConnectsScansDisplaysAndDisconnects() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice ring = adapter.getRemoteDevice("00:10:20:30:40:5A");
        shadowOf(ring).setName("8680i");
        shadowOf(ring).setType(BluetoothDevice.DEVICE_TYPE_CLASSIC);
        shadowOf(ring).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ClassParameter.from(int.class, BluetoothClass.Device.Major.PERIPHERAL)));

        // No MAC in evolve.ini: CONNECT opens the MAC screen.
        sendApi(app, "com.taltelor.evolve.CONTROL", "TARGET", "HONEYWELL_8680I", "INSTRUCTION", "CONNECT");
        Intent screen = shadowOf(app).getNextStartedActivity();
        assertEquals(ScanMacBarcodeActivity.class.getName(), screen.getComponent().getClassName());
        ScanMacBarcodeActivity activity = Robolectric.buildActivity(ScanMacBarcodeActivity.class, screen).setup().get();
        EditText input = activity.findViewById(R.id.scan_mac_barcode_input);
        TextView status = activity.findViewById(R.id.scan_mac_status_text);
        input.setText("0010203040");
        assertEquals("Invalid Barcode Length", status.getText().toString());
        activity.findViewById(R.id.scan_mac_ok_button).performClick();
        assertEquals("Must be 12 or 17 characters", status.getText().toString());
        assertFalse(activity.isFinishing() || adapter.isDiscovering());

        // A scanned 12-character MAC starts discovery at once; the ring is then found.
        input.setText("00102030405a");
        assertTrue(activity.isFinishing());
        waitFor(adapter::isDiscovering);
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, ring));
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(ScannerSettings::isConnected);
        assertEquals("00:10:20:30:40:5A", ScannerSettings.getMacAddress());

        BluetoothSocket socket = ring.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        InputStream fromApp = shadowOf(socket).getOutputStreamSink();
        assertTrue(read(fromApp, "P_INFO;DECHDR1!").startsWith("\026M\rP_INFO;DECHDR1!"));

        // Two barcode frames from the stand-in reach the scan broadcast in order.
        ByteArrayOutputStream frames = new ByteArrayOutputStream();
        frames.write(frame("j]C0ABC123"));
        frames.write(frame("d]E04006381333931"));
        shadowOf(socket).getInputStreamFeeder().write(frames.toByteArray());
        waitFor(() -> scans(app).size() == 2);
        assertEquals("ABC123", scans(app).get(0).getStringExtra("com.taltelor.smartte.api.extra.DATA"));
        assertEquals(64, scans(app).get(0).getIntExtra("com.taltelor.smartte.api.extra.SYMBOLOGY", -1));
        assertEquals("4006381333931", scans(app).get(1).getStringExtra("com.taltelor.smartte.api.extra.DATA"));
        assertEquals(17, scans(app).get(1).getIntExtra("com.taltelor.smartte.api.extra.SYMBOLOGY", -1));

        sendApi(app, "com.taltelor.evolve.DISPLAY", "DEVICES", "HONEYWELL_8680I", "LAYOUT", "LAYOUT1",
                "TITLE", "PICK", "TEXT", "AISLE 7");
        String shown = read(fromApp, "GUITXDAISLE 7!");
        assertTrue(shown, shown.contains("\026M\rGUITXUPICK!\026M\rGUITXDAISLE 7!"));

        sendApi(app, "com.taltelor.evolve.CONTROL", "TARGET", "HONEYWELL_8680I", "INSTRUCTION", "DISCONNECT");
        assertFalse(socket.isConnected() || ScannerSettings.isConnected());
        shadowOf(socket).getInputStreamFeeder().close();
    }

    /** A [SYN] tag frame: [SYN] 0xFE, body length (4 bytes, low first), [CR], "MSGGET", 4 bytes, then code ID, AIM ID, 1 byte, data. */
    private static byte[] frame(String codeAimData) {
        byte[] b = ("MSGGET0000" + codeAimData).getBytes();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x16);
        out.write(0xFE);
        out.write(b.length);
        out.write(0);
        out.write(0);
        out.write(0);
        out.write(0x0D);
        out.write(b, 0, b.length);
        return out.toByteArray();
    }

    private static List<Intent> scans(Application app) {
        List<Intent> all = new ArrayList<>(shadowOf(app).getBroadcastIntents());
        all.removeIf(i -> !"scan".equals(i.getStringExtra("com.taltelor.smartte.api.extra.INPUT_TYPE")));
        return all;
    }

    /** What the app wrote to the scanner, read until it holds the given text (bounded). */
    private static String read(InputStream in, String until) throws Exception {
        StringBuilder got = new StringBuilder();
        long end = System.currentTimeMillis() + 5000;
        while (!got.toString().contains(until) && System.currentTimeMillis() < end) {
            int n = in.available();
            if (n == 0) { Thread.sleep(20); continue; }
            byte[] b = new byte[n];
            got.append(new String(b, 0, in.read(b)));
        }
        return got.toString();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}

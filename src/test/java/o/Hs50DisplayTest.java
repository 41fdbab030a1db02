package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.BelrivioConnection;
import app.ZebraHudTest;
import evolve.BelrivioState;

/** J21 display: DISPLAY LAYOUT1 on BELRIVIO_HS50 sends the laid-out elements in SetMultipleElements requests. */
@RunWith(RobolectricTestRunner.class)
public class Hs50DisplayTest {
    private static final String HS50 = "569a%s-b87f-490c-92cb-11ba5ea5167c";
    private static final String FONT = "Bahnschrift_SemiBold";
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();

    /** The stand-in HS 50 on Robolectric's GATT: its service, and every write the app makes to it. */
    private void connectStandIn(Application app) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        BelrivioConnection.create(app).connect(device);
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        BluetoothGattService service = new BluetoothGattService(uuid("3101"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (String id : new String[]{"4001", "4002"}) {
            service.addCharacteristic(new BluetoothGattCharacteristic(uuid(id), BluetoothGattCharacteristic.PROPERTY_WRITE, 0));
        }
        shadow.addDiscoverableService(service);
        BluetoothGattCallback app_ = shadow.getGattCallback();
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int state) {
                app_.onConnectionStateChange(g, status, state);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app_.onServicesDiscovered(g, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                written.writeBytes(c.getValue());
                app_.onCharacteristicWrite(g, c, status);
            }
        });
        shadow.notifyConnection(device.getAddress());
        assertTrue(BelrivioState.connected);
    }

    private static UUID uuid(String id) {
        return UUID.fromString(String.format(HS50, id));
    }

    /** The SetMultipleElements payloads written since the last call, each checked against its length prefix and size limit. */
    private List<String> requests() {
        List<String> payloads = new ArrayList<>();
        for (String message : written.toString(StandardCharsets.ISO_8859_1).split("\r")) {
            assertTrue(message, message.matches("\\?[0-9A-F]{2}SetMultipleElements.*"));
            String payload = message.substring(22);
            assertTrue(payload, payload.length() < 177);
            assertEquals(Integer.parseInt(payload.substring(0, 3), 16), payload.length() - 3);
            payloads.add(payload.substring(3));
        }
        written.reset();
        return payloads;
    }

    private static String text(String header, int size, String text) {
        return header + "0" + FONT + String.format("%02X01%02X", size, text.length()) + text;
    }

    /** The texts of the TEXT elements in payload order; a null element (kind 00) is a 14-character header. */
    private static List<String> texts(String elements) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < elements.length(); ) {
            if (elements.startsWith("00", i + 4)) {
                i += 14;
                continue;
            }
            int start = i + 19 + FONT.length();
            int length = Integer.parseInt(elements.substring(start, start + 2), 16);
            texts.add(elements.substring(start + 2, start + 2 + length));
            i = start + 2 + length;
        }
        return texts;
    }

    @Test
    public void layout1IsLaidOutIntoTextElementsWithinTheRequestSizeLimit() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        connectStandIn(app);

        // A long text wraps into lines of one element each, more than one request holds.
        String words = "Take the boxes from shelf A to the packing table and scan each one";
        ZebraHudTest.sendApi(app, "com.taltelor.evolve.DISPLAY", "DEVICES", "BELRIVIO_HS50", "LAYOUT", "LAYOUT1", "TITLE", "Next", "TEXT", words);
        List<String> sent = requests();
        assertTrue(sent.size() > 1);
        String all = String.join("", sent);
        assertTrue(all, all.startsWith(text("0200010000C820", 0x16, "Next") + "0201010020C819"));
        List<String> lines = texts(all);
        assertEquals("Next", lines.get(0));
        assertEquals(words, String.join(" ", lines.subList(1, lines.size())));

        // Title on top at 22 pt (32 px line), text below at 17 pt (25 px), 200 px wide on screen 2;
        // the elements left over from the last screen are cleared by null elements.
        ZebraHudTest.sendApi(app, "com.taltelor.evolve.DISPLAY", "DEVICES", "BELRIVIO_HS50", "LAYOUT", "LAYOUT1", "TITLE", "Qty", "TEXT", "Pick 5");
        StringBuilder expected = new StringBuilder(text("0200010000C820", 0x16, "Qty") + text("0201010020C819", 0x11, "Pick 5"));
        for (int i = 2; i < lines.size(); i++) expected.append(String.format("02%02X0000000000", i));
        assertEquals(List.of(expected.toString()), requests());

        // One element over the limit alone is refused: nothing is sent for that screen.
        Logger.getInstance().echoToLogcat = true;
        ZebraHudTest.sendApi(app, "com.taltelor.evolve.DISPLAY", "DEVICES", "BELRIVIO_HS50", "LAYOUT", "LAYOUT1", "TITLE", "W".repeat(160), "TEXT", "x");
        assertEquals(0, written.size());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("is too big for a SetMultipleElements request")));
    }

    @Test
    public void layout1ButtonsAreDrawnAsShadowedRoundedRectsWithTheirTexts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        connectStandIn(app);
        ZebraHudTest.sendApi(app, "com.taltelor.evolve.DISPLAY", "DEVICES", "BELRIVIO_HS50", "LAYOUT", "LAYOUT1", "TITLE", "Qty", "TEXT", "Pick 5",
                "LEFTBUTTON_TEXT", "OK", "LEFTBUTTON_SCRIPT", "x", "RIGHTBUTTON_TEXT", "No", "RIGHTBUTTON_SCRIPT", "y");
        String all = String.join("", requests());
        // Left button at 0,160 100x40: shadow 2 px lower right without border, then the button (radius 28, border 1), then its text inset by the 5 px padding.
        assertTrue(all, all.contains("020202" + "02A26226" + "0000000" + "020302" + "00A06226" + "1C01000" + text("02040105A55A19", 0x11, "OK")));
        assertTrue(all, all.contains(text("02070169A55A19", 0x11, "No")));
    }
}

package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.startup.InitializationProvider;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.taltelor.evolve.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import app.BackgroundIntentService;
import evolve.EvolveApiService;

/** J10-J12: API intents sent as another app would, through IoBroadcastReceiver, EvolveApiService and InMessageService. */
@RunWith(RobolectricTestRunner.class)
public class IoBroadcastReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Map<Class<?>, Service> services = new HashMap<>();

    /** Broadcasts an API intent with the ei_prov_code a caller computes (code 0), or with the given forged code. */
    private void send(String action, int code, Object... kv) throws Exception {
        Bundle extras = new Bundle();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof Uri) extras.putParcelable((String) kv[i], (Uri) kv[i + 1]);
            else extras.putString((String) kv[i], (String) kv[i + 1]);
        }
        extras.putInt("ei_prov_code", 0);
        extras.putInt("ei_prov_code", code == 0 ? extras.toString().hashCode() : code);
        app.sendBroadcast(new Intent("com.taltelor.evolve." + action).putExtras(extras));
        pump();
    }

    /** Runs the started intent services, one instance each, on their worker threads. */
    private void pump() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Field looper = BackgroundIntentService.class.getDeclaredField("looper");
        looper.setAccessible(true);
        for (Intent s; (s = shadowOf(app).getNextStartedService()) != null; ) {
            Class<?> c = Class.forName(s.getComponent().getClassName());
            if (c != EvolveApiService.class && c != InMessageService.class && c != TransferFileService.class) continue;
            Service svc = services.computeIfAbsent(c, k -> Robolectric.buildService(k.asSubclass(Service.class)).create().get());
            svc.onStartCommand(s, 0, 1);
            shadowOf((Looper) looper.get(svc)).idle();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Activity nextScreen() throws Exception {
        Intent i = shadowOf(app).getNextStartedActivity();
        Activity a = Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private Intent last(String action) {
        Intent found = null;
        for (Intent i : shadowOf(app).getBroadcastIntents()) if (action.equals(i.getAction())) found = i;
        return found;
    }

    @org.junit.Before
    public void startProviders() { // the manifest's providers, as Android creates them at process start
        Robolectric.setupContentProvider(InitializationProvider.class, "com.taltelor.evolve.androidx-startup");
        ProviderInfo files = new ProviderInfo();
        files.authority = "com.taltelor.evolve";
        files.grantUriPermissions = true;
        Robolectric.buildContentProvider(FileProvider.class).create(files);
        while (shadowOf(app).getNextStartedActivity() != null) ;
    }

    @Test
    public void displayShowsMessageReturnsButtonAndClears() throws Exception {
        send("DISPLAY", 1, "DEVICES", "HOST_DEVICE", "LAYOUT", "LAYOUT1", "TITLE", "Forged", "TEXT", "x");
        assertTrue(services.isEmpty()); // a wrong ei_prov_code never reaches EvolveApiService
        assertNull(shadowOf(app).getNextStartedActivity());

        send("DISPLAY", 0, "DEVICES", "HOST_DEVICE", "LAYOUT", "LAYOUT1", "TITLE", "Pick", "TEXT", "Aisle 7",
                "FULLBUTTON_TEXT", "Done", "FULLBUTTON_SCRIPT", "picked", "RECORDEVENTS", "0");
        Activity screen = nextScreen();
        assertTrue(screen instanceof DisplayActivity);
        String shown = StandIns.text(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Pick|") && shown.contains("Aisle 7|") && shown.contains("Done|"));
        screen.findViewById(R.id.first_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("picked", last("com.taltelor.smartte.api.INPUT").getStringExtra("com.taltelor.smartte.api.extra.DATA"));
        pump();

        send("DISPLAY", 0, "DEVICES", "HOST_DEVICE", "LAYOUT", "LAYOUT1", "TITLE", "Wait", "TEXT", "Loading");
        screen = nextScreen();
        assertTrue(StandIns.text(screen.getWindow().getDecorView()).contains("Loading|"));
        send("DISPLAY", 0, "DEVICES", "HOST_DEVICE", "ACTION", "CLEAR");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void numpadReturnsTypedNumberAndBarcodeShowsQr() throws Exception {
        send("DISPLAY", 0, "DEVICES", "HOST_DEVICE", "LAYOUT", "NUMPAD", "NUMPAD_CAPTION", "Quantity");
        Activity screen = nextScreen();
        screen.findViewById(R.id.number_4).performClick();
        screen.findViewById(R.id.number_2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); // the typed text settles
        screen.findViewById(R.id.carriage_return).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("42", last("com.taltelor.smartte.api.INPUT").getStringExtra("com.taltelor.smartte.api.extra.DATA"));
        pump();

        send("DISPLAY", 0, "DEVICES", "HOST_DEVICE", "LAYOUT", "BARCODE", "CONTENT", "LOT-1234", "CAPTION", "Scan me");
        screen = nextScreen();
        Bitmap qr = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.qr_iv)).getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals("LOT-1234", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText());
    }

    @Test
    public void numpadEnterRightAfterTypingSendsTheTypedNumber() throws Exception {
        send("DISPLAY", 0, "DEVICES", "HOST_DEVICE", "LAYOUT", "NUMPAD", "NUMPAD_CAPTION", "Quantity");
        Activity screen = nextScreen();
        screen.findViewById(R.id.number_7).performClick();
        screen.findViewById(R.id.carriage_return).performClick(); // within the watcher's 100 ms
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("7", last("com.taltelor.smartte.api.INPUT").getStringExtra("com.taltelor.smartte.api.extra.DATA"));
    }

    /** Clicks the key of the alphanumeric keypad's grid that shows this label. */
    private static void key(android.widget.GridLayout grid, String label) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (label.contentEquals(((TextView) grid.getChildAt(i)).getText())) {
                grid.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError(label + " not on the page");
    }

    @Test
    public void alphanumericKeypadTypesOnEachPageAndSendsItAllOnOk() throws Exception {
        send("DISPLAY", 0, "DEVICES", "HOST_DEVICE", "LAYOUT", "NUMPAD", "NUMPAD_STYLE", "4");
        Activity screen = nextScreen();
        android.widget.GridLayout grid = screen.findViewById(R.id.keys_scroller);
        key(grid, "B");
        key(grid, "N-Z");
        key(grid, "Z");
        key(grid, "123"); // its delete key is drawn in the app's fontawesome.ttf asset
        key(grid, "4");
        key(grid, "2");
        key(grid, "\uf55a");
        key(grid, "SYM");
        key(grid, "#");
        key(grid, "A-M");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); // the typed text settles
        screen.findViewById(R.id.carriage_return).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("BZ4#", last("com.taltelor.smartte.api.INPUT").getStringExtra("com.taltelor.smartte.api.extra.DATA"));
    }

    @Test
    public void workflowScreensQueueAndTransferFileRoundTrips() throws Exception {
        send("WORKFLOW", 0, "EXTENSION", "TAKESIGNATURE");
        Activity signature = nextScreen();
        assertTrue(signature instanceof Motion1);
        send("WORKFLOW", 0, "EXTENSION", "DATACAPTURE", "VARIABLE1_CAPTION", "Serial");
        assertNull(shadowOf(app).getNextStartedActivity()); // data capture waits for the signature screen
        signature.findViewById(R.id.button_cancel).performClick();
        pump();
        assertTrue(nextScreen() instanceof CaptureInputActivity);

        byte[] bytes = {1, 2, 3, 0, (byte) 0xff, 42};
        File src = new File(app.getCacheDir(), "out.bin");
        Files.write(src.toPath(), bytes);
        send("WORKFLOW", 0, "EXTENSION", "TRANSFERFILE", "OPERATION", "PUT", "FILENAME", "in.bin", "android.intent.extra.STREAM", Uri.fromFile(src));
        send("WORKFLOW", 0, "EXTENSION", "TRANSFERFILE", "OPERATION", "GET", "FILENAME", "in.bin",
                "RESPONDTOPACKAGE", "com.example.caller", "RESPONDTOACTION", "com.example.FILE");
        Intent reply = last("com.example.FILE");
        assertEquals("SUCCESS", reply.getStringExtra("RESULT"));
        assertArrayEquals(bytes, app.getContentResolver().openInputStream(reply.getData()).readAllBytes());
        send("WORKFLOW", 0, "EXTENSION", "TRANSFERFILE", "FILENAME", "../cache/out.bin", // GET is the default
                "RESPONDTOPACKAGE", "com.example.caller", "RESPONDTOACTION", "com.example.FILE");
        assertEquals("ERROR", last("com.example.FILE").getStringExtra("RESULT")); // only files of the app's files path
    }
}

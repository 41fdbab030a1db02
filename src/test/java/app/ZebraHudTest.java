package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;

import com.six15.hudservice.HudService;
import com.taltelor.evolve.Evolve;
import com.taltelor.evolve.EvolveAgentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import core.MacAddressProvider;
import core.ServiceLocator;
import evolve.EvolveApiService;

/** J22: the agent attaches the Zebra HD4000 (stand-in HUD service); DISPLAY and CONTROL API broadcasts reach it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZebraHudTest {

    /** Sends an API broadcast as another app does: ei_prov_code is the hash of the other extras. */
    public static void sendApi(Application app, String action, String... keyValues) throws Exception {
        Bundle extras = new Bundle();
        for (int i = 0; i < keyValues.length; i += 2) extras.putString(keyValues[i], keyValues[i + 1]);
        extras.putInt("ei_prov_code", 0);
        extras.putInt("ei_prov_code", extras.toString().hashCode());
        app.sendBroadcast(new Intent(action).addCategory(Intent.CATEGORY_DEFAULT).putExtras(extras));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started;
        do {
            started = shadowOf(app).getNextStartedService();
        } while (started.getComponent() == null || !started.getComponent().getClassName().equals(EvolveApiService.class.getName()));
        ServiceController<EvolveApiService> api = Robolectric.buildService(EvolveApiService.class, started);
        api.create().startCommand(0, 1);
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().equals("BackgroundIntentService:EvolveApiService") && t.isAlive()) {
                shadowOf(((HandlerThread) t).getLooper()).idle();
            }
        }
        api.destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void displayLayout2RendersOnHudAndControlTurnsItOff() throws Exception {
        ShadowBuild.setBrand("Zebra");
        Application app = RuntimeEnvironment.getApplication();
        HudService hud = Robolectric.setupService(HudService.class);
        ComponentName cn = new ComponentName(app, HudService.class);
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(cn);
        shadowOf(app.getPackageManager()).addIntentFilterForService(cn, new IntentFilter("com.six15.hudservice.SERVICE"));
        shadowOf(app).setComponentNameAndServiceForBindService(cn, hud.onBind(null));

        Robolectric.buildService(EvolveAgentService.class).create();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ZebraHudState.connected);
        assertNotNull(hud.lastImage); // the placeholder shown on connect

        sendApi(app, "com.taltelor.evolve.DISPLAY", "DEVICES", "ZEBRA_HD4000", "LAYOUT", "LAYOUT2",
                "TITLE1", "PICK", "TEXT1", "AISLE 7", "TITLE2", "QTY", "TEXT2", "12");
        File png = new File(Evolve.getStorageDirectory(), "layout2.png");
        assertTrue(png.exists());
        // the HUD gets the rendering at its 90% scale, layout2.png (and hudlatest.png) the 100% one: same size, same text
        byte[] saved = Files.readAllBytes(png.toPath());
        Bitmap frame = BitmapFactory.decodeByteArray(hud.lastJpeg, 0, hud.lastJpeg.length);
        Bitmap picture = BitmapFactory.decodeByteArray(saved, 0, saved.length);
        assertEquals(frame.getWidth() + "x" + frame.getHeight(), picture.getWidth() + "x" + picture.getHeight());
        assertArrayEquals(saved, Files.readAllBytes(new File(Evolve.getStorageDirectory(), "hudlatest.png").toPath()));
        File jpeg = new File(Evolve.getStorageDirectory(), "frame.jpg");
        Files.write(jpeg.toPath(), hud.lastJpeg);
        for (File f : new File[] {png, jpeg}) {
            String text = ocr(f);
            assertTrue(text, text.contains("PICK") && text.contains("AISLE 7") && text.contains("QTY") && text.contains("12"));
        }

        assertTrue(hud.displayOn);
        sendApi(app, "com.taltelor.evolve.CONTROL", "TARGET", "ZEBRA_HD4000", "INSTRUCTION", "OFF");
        assertFalse(hud.displayOn);
    }

    private static String ocr(File png) throws Exception {
        ProcessBuilder pb = new ProcessBuilder("tesseract", png.getPath(), "stdout").redirectErrorStream(true);
        pb.environment().put("OMP_THREAD_LIMIT", "1");
        Process p = pb.start();
        String text = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        return text;
    }

    /** Zebra host: EMDK opens on the agent's start, and the Bluetooth MAC is read from the device's OEMInfo provider. */
    @Test
    public void emdkOpensAndBluetoothMacIsReadFromOemInfo() {
        ShadowBuild.setManufacturer("Zebra Technologies");
        Robolectric.buildService(EvolveAgentService.class).create();
        shadowOf(Looper.getMainLooper()).idle();
        MacAddressProvider mac = (MacAddressProvider) ServiceLocator.get(MacAddressProvider.KEY);
        assertTrue(mac.isAvailable());
        assertNull(mac.getAddress()); // no OEMInfo provider: the permission error
        ShadowContentResolver.registerProviderInternal("oem_info", new OemInfo());
        assertEquals("00:A0:C6:12:34:56", mac.getAddress());
    }

    /** A Zebra device's OEMInfo provider, answering the Bluetooth MAC. */
    private static final class OemInfo extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"bt_mac"});
            if (uri.getPath().equals("/oem.zebra.secure/bt_mac")) c.addRow(new Object[]{"00:A0:C6:12:34:56"});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}

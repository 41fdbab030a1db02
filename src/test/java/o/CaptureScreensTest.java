package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.GridView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taltelor.evolve.R;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

/** J16-J19: the capture screens, each started by a WORKFLOW broadcast as another app sends it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Broadcasts a signed WORKFLOW intent, runs the services it starts, and returns the screen they open. */
    static <T extends Activity> T workflow(Class<T> screen, String... pairs) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Android starts the manifest's providers with the app (ML Kit, and androidx.startup for the foreground state); Robolectric only on request.
        try {
            com.google.mlkit.common.sdkinternal.MlKitContext.getInstance();
        } catch (IllegalStateException notYet) {
            Robolectric.setupContentProvider(com.google.mlkit.common.internal.MlKitInitProvider.class, "com.taltelor.evolve.mlkitinitprovider");
        }
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.taltelor.evolve.androidx-startup");
        Intent intent = new Intent("com.taltelor.evolve.WORKFLOW");
        for (int i = 0; i < pairs.length; i += 2) intent.putExtra(pairs[i], pairs[i + 1]);
        Bundle signed = new Bundle(intent.getExtras());
        signed.putInt("ei_prov_code", 0);
        intent.putExtra("ei_prov_code", signed.toString().hashCode());
        app.sendBroadcast(intent);
        runServices();
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), shown.getComponent().getClassName());
        return Robolectric.buildActivity(screen, shown).setup().get();
    }

    /** Runs each service start the app made, on this thread, as its worker would. */
    static void runServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            Class<?> type = Class.forName(started.getComponent().getClassName());
            if (!app.BackgroundIntentService.class.isAssignableFrom(type)) continue;
            Service service = Robolectric.buildService(type.asSubclass(Service.class), started).create().get();
            Method handle = type.getDeclaredMethod("onHandleIntent", Intent.class);
            handle.setAccessible(true);
            handle.invoke(service, started);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last entry the upload channel put on its queue: ---[[name,path],...]---event|{payload}. */
    static String lastQueued(String channel) throws Exception {
        java.lang.reflect.Field field = core.Channel.class.getDeclaredField("queue"); // the channel keeps its queue across tests
        field.setAccessible(true);
        FileMessageQueue queue = ((DataQueue) field.get(core.Channel.forName(channel))).queue;
        return new String(queue.peekAt((int) queue.size() - 1));
    }

    @Test
    public void signatureDrawnIsSavedAsPngAndQueuedForUpload() throws Exception {
        EvolveConfig.getInstance().setValue("[defaults]ftp_server", "127.0.0.1");
        Motion1 screen = workflow(Motion1.class, "EXTENSION", "TAKESIGNATURE", "EVENTNAME", "SIGNED",
                "CAPTION", "Sign here", "ORDER", "42");
        View pad = screen.findViewById(R.id.signature);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, pad.getWidth() - 10, pad.getHeight() - 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, pad.getWidth() - 10, pad.getHeight() - 10, 0));
        screen.findViewById(R.id.button_done).performClick();

        String entry = lastQueued("ftp");
        JSONArray files = new JSONArray(entry.split("---")[1]);
        File png = new File(files.getJSONArray(0).getString(1));
        assertTrue(png.getName().endsWith(".png"));
        android.graphics.Bitmap saved = BitmapFactory.decodeStream(new java.io.FileInputStream(png));
        assertEquals(android.graphics.Color.BLUE, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2) | 0xff000000);
        assertTrue(entry, entry.contains("SIGNED|") && entry.contains("\"ORDER\":\"42\"") && entry.contains("\"status\":1"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void dataCaptureReturnsBothValuesAndRefusesAnEmptyOne() throws Exception {
        CaptureInputActivity screen = workflow(CaptureInputActivity.class, "EXTENSION", "DATACAPTURE",
                "VARIABLE1_NAME", "LOT", "VARIABLE1_CAPTION", "Lot number",
                "VARIABLE2_NAME", "QTY", "VARIABLE2_CAPTION", "Quantity",
                "RESPONDTOACTION", "com.example.CAPTURED");
        EditText input = screen.findViewById(R.id.capture_data_value);
        View ok = screen.findViewById(R.id.capture_data_primary_button);

        input.setText("   ");
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Lot number", ((android.widget.TextView) screen.findViewById(R.id.capture_data_caption)).getText().toString());
        assertFalse(screen.isFinishing());

        input.setText("L-17");
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Quantity", ((android.widget.TextView) screen.findViewById(R.id.capture_data_caption)).getText().toString());
        input.setText("5");
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.isFinishing());
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent result = sent.get(sent.size() - 1);
        assertEquals("L-17", result.getStringExtra("VARIABLE1_VALUE"));
        assertEquals("5", result.getStringExtra("VARIABLE2_VALUE"));
    }

    @Test
    public void dataCaptureScanIsHandledOnceOnALaterSlot() throws Exception {
        EvolveConfig.getInstance().setValue("[defaults]server", "1");
        CaptureInputActivity screen = workflow(CaptureInputActivity.class, "EXTENSION", "DATACAPTURE", "EVENTNAME", "PICK",
                "VARIABLE1_NAME", "LOT", "VARIABLE2_NAME", "QTY", "VARIABLE2_RECORDUXEVENTS", "1",
                "VARIABLE3_NAME", "BIN", "VARIABLE3_RECORDUXEVENTS", "1");
        EditText input = screen.findViewById(R.id.capture_data_value);
        input.setText("L-17");
        screen.findViewById(R.id.capture_data_primary_button).performClick();
        input.setText("5\n"); // the scanner's burst into the second slot
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(lastQueued("evolve"), lastQueued("evolve").contains("PICK.2.scan|"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void dataCaptureShowsTheCancelBarOnlyOnTheSlotThatAllowsIt() throws Exception {
        CaptureInputActivity screen = workflow(CaptureInputActivity.class, "EXTENSION", "DATACAPTURE",
                "VARIABLE1_NAME", "LOT", "VARIABLE1_ALLOWCANCEL", "1", "VARIABLE2_NAME", "QTY");
        ((EditText) screen.findViewById(R.id.capture_data_value)).setText("L-17");
        screen.findViewById(R.id.capture_data_confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.capture_data_primary_button).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.capture_data_confirm_cancel_button_bar).getVisibility());
    }

    @Test
    public void dataCaptureClosedInTheBackgroundHandsItsMessageBack() throws Exception {
        CaptureInputActivity screen = workflow(CaptureInputActivity.class, "EXTENSION", "DATACAPTURE", "VARIABLE1_NAME", "LOT");
        screen.onSaveInstanceState(new Bundle()); // the app goes to the background, and the screen is closed there
        screen.finish();
        screen.onDestroy();
        Intent deferred = shadowOf(app).getNextStartedService();
        assertNotNull(deferred);
        assertTrue(deferred.getAction(), deferred.getAction().endsWith(".action.DEFFERED"));
    }

    @Test
    public void dataCaptureWithoutRespondToActionIsNotTakenAgainAsARequest() throws Exception {
        CaptureInputActivity screen = workflow(CaptureInputActivity.class, "EXTENSION", "DATACAPTURE", "VARIABLE1_NAME", "LOT");
        EditText input = screen.findViewById(R.id.capture_data_value);
        input.setText("L");
        input.append("7");
        screen.findViewById(R.id.capture_data_primary_button).performClick();
        runServices();
        assertTrue(screen.isFinishing());
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) // the answer sent back to WORKFLOW opens no second capture
            assertFalse(next.toString(), CaptureInputActivity.class.getName().equals(next.getComponent().getClassName()));
    }

    /** The camera preview's current frame, where the streaming view takes it (TextureView.getBitmap). */
    @Implements(TextureView.class)
    public static class CameraFrame extends org.robolectric.shadows.ShadowView {
        static Bitmap frame;

        @Implementation
        protected Bitmap getBitmap() {
            return frame;
        }
    }

    @Test
    @Config(shadows = CameraFrame.class)
    public void ocrReadsPrintedTextFromTheCameraFrameAndSendsItToTheCaller() throws Exception {
        CameraFrame.frame = Bitmap.createBitmap(480, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(CameraFrame.frame);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(56);
        canvas.drawText("PALLET 4711", 40, 120, paint);
        OcrActivity screen = workflow(OcrActivity.class, "EXTENSION", "OCRCAPTURE", "CAPTUREPERCENTVERTICAL", "50",
                "RESPONDTOACTION", "com.example.OCR", "RESPONDTODATA_EXTRANAME", "ocr", "ORDER", "42");
        screen.onResume(); // the user comes back to the screen: still one preview
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.cameraPreview)).getChildCount());
        screen.findViewById(R.id.buttonCapture).performClick();

        Intent result = null;
        for (int i = 0; i < 150 && result == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent sent : shadowOf(app).getBroadcastIntents())
                if ("com.example.OCR".equals(sent.getAction())) result = sent;
        }
        assertNotNull(result);
        assertEquals("PALLET 4711", result.getStringExtra("ocr"));
        assertEquals("42", result.getStringExtra("ORDER"));
        assertFalse(result.hasExtra("CAPTUREPERCENTVERTICAL"));
        assertTrue(screen.isFinishing());
        screen.onSaveInstanceState(new Bundle()); // the delivered text is not sent again
        assertEquals(1, shadowOf(app).getBroadcastIntents().stream().filter(sent -> "com.example.OCR".equals(sent.getAction())).count());
    }

    private static TextureView preview(View view) {
        if (view instanceof TextureView) return (TextureView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextureView found = preview(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /** Android's own ViewAnimator: Robolectric's shadow keeps a page index past the last page, where Android wraps it to 0. */
    @Implements(android.widget.ViewAnimator.class)
    public static class AndroidViewAnimator extends org.robolectric.shadows.ShadowViewGroup {
    }

    @Test
    @Config(shadows = {CameraFrame.class, AndroidViewAnimator.class})
    public void twoPicturesTakenAreShownAsThumbnailsAndUploadedToTheFtpServer() throws Exception {
        StandIns.evolveServer();
        File home = java.nio.file.Files.createTempDirectory("ftp").toFile();
        org.apache.ftpserver.FtpServer ftp = StandIns.ftpServer(home);
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        android.hardware.camera2.CameraCharacteristics back = org.robolectric.shadows.ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(android.hardware.camera2.CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                org.robolectric.shadows.StreamConfigurationMapBuilder.newBuilder().addOutputSize(new android.util.Size(640, 480)).build());
        shadowOf((android.hardware.camera2.CameraManager) app.getSystemService(android.content.Context.CAMERA_SERVICE)).addCamera("0", back);
        CameraFrame.frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        CameraFrame.frame.eraseColor(Color.RED);

        app.PictureAPIActivity screen = workflow(app.PictureAPIActivity.class, "EXTENSION", "TAKEPICTURE",
                "EVENTNAME", "PICS", "CAPTION", "Damage", "ORDER", "42");
        android.widget.ViewAnimator pages = screen.findViewById(R.id.view_animator);
        View main = pages.getChildAt(0);
        View camera = pages.getChildAt(1);
        for (int shot = 0; shot < 2; shot++) {
            if (shot == 1) main.findViewById(R.id.buttonAdd).performClick(); // the first opens the camera by itself
            for (int i = 0; i < 20 && pages.getDisplayedChild() != 1; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(1, pages.getDisplayedChild());
            TextureView texture = preview(camera);
            if (!texture.isAvailable())
                texture.getSurfaceTextureListener().onSurfaceTextureAvailable(new android.graphics.SurfaceTexture(0), 64, 48);
            shadowOf(Looper.getMainLooper()).idle();
            camera.findViewById(R.id.buttonCapture).performClick();
            camera.findViewById(R.id.buttonDone).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, pages.getDisplayedChild());
        }
        GridView grid = main.findViewById(R.id.pictureGrid);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(2, grid.getAdapter().getCount());
        for (int i = 0; i < 2; i++) assertTrue(new File((String) grid.getAdapter().getItem(i)).length() > 0);

        main.findViewById(R.id.buttonDone).performClick();
        String entry = lastQueued("ftp");
        JSONArray files = new JSONArray(entry.split("---")[1]);
        assertEquals(2, files.length());
        assertTrue(entry, entry.contains("PICS|") && entry.contains("\"ORDER\":\"42\"") && entry.contains("\"status\":1"));
        assertTrue(screen.isFinishing());
        byte[][] taken = new byte[2][];
        for (int i = 0; i < 2; i++) taken[i] = java.nio.file.Files.readAllBytes(new File(files.getJSONArray(i).getString(1)).toPath());
        StandIns.runQueue(app, () -> new File(home, files.optJSONArray(1).optString(0)).length() == taken[1].length);
        for (int i = 0; i < 2; i++)
            org.junit.Assert.assertArrayEquals(taken[i], java.nio.file.Files.readAllBytes(new File(home, files.getJSONArray(i).getString(0)).toPath()));
        ftp.stop();
    }

    @Test
    @Config(qualifiers = "land", shadows = {AndroidViewAnimator.class})
    public void secondCaptionAloneIsShownWithoutNullInLandscape() throws Exception {
        StandIns.evolveServer();
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        app.PictureAPIActivity screen = workflow(app.PictureAPIActivity.class, "EXTENSION", "TAKEPICTURE",
                "EVENTNAME", "PICS", "CAPTION2", "Aisle 7", "ORDER", "42");
        android.widget.ViewAnimator pages = screen.findViewById(R.id.view_animator);
        for (int page = 0; page < 2; page++)
            assertEquals("Aisle 7", ((TextView) pages.getChildAt(page).findViewById(R.id.caption)).getText().toString());
    }
}

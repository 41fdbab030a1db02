package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taltelor.evolve.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** J15: the screens opened from settings and notifications, each by the intent that names it. */
@RunWith(RobolectricTestRunner.class)
public class AboutScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aboutShowsAppInfoAndExportsTheLog() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, new Intent(app, AboutActivity.class)).setup().get();
        ListView list = about.findViewById(R.id.listViewItems);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Evolve", ((TextView) row.findViewById(R.id.about_item_title)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.info)).getText().toString().contains("1.0 (10000)"));

        // Export without the storage permission: the user denies it, nothing is exported and the button comes back.
        about.findViewById(R.id.btnExport).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(about).getLastRequestedPermission();
        about.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.request_external_storage), ShadowToast.getTextOfLatestToast());
        assertTrue(about.findViewById(R.id.btnExport).isEnabled());
        assertEquals(View.GONE, about.findViewById(R.id.pgbExport).getVisibility());

        // With it: evolve.log lands in the app's cache directory and "Share" offers it to other apps.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        about.findViewById(R.id.btnExport).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.log_location), shadowOf(dialog).getTitle().toString());
        File exported = new File(app.getExternalCacheDir(), "evolve.log");
        assertTrue(new String(Files.readAllBytes(exported.toPath())).contains("evolve.ini"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent send = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("content://com.taltelor.evolve/cache/evolve.log", send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }

    @Test
    public void otherScreensOpenWithTheirContent() throws Exception {
        RawTextActivity raw = Robolectric.buildActivity(RawTextActivity.class, new Intent(app, RawTextActivity.class)).setup().get();
        assertTrue(raw.textView.getText().toString().startsWith("[defaults]\nserver_address="));

        app.LogFileActivity logFile = Robolectric.buildActivity(app.LogFileActivity.class).setup().get();
        assertTrue(logFile.getSupportFragmentManager().findFragmentById(R.id.log_display_container) instanceof FilePickerFragment);
        app.LogcatActivity logcat = Robolectric.buildActivity(app.LogcatActivity.class).setup().get();
        assertTrue(logcat.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FilePickerFragment);

        // The dialog holder closes only when told the dialog finished.
        DialogHolderActivity holder = Robolectric.buildActivity(DialogHolderActivity.class).setup().get();
        LocalBroadcastManager local = LocalBroadcastManager.getInstance(app);
        local.sendBroadcastSync(new Intent("CrossConection_broadcast_receiver_intent_filter_dlg_holder"));
        assertTrue(!holder.isFinishing());
        local.sendBroadcastSync(new Intent("CrossConection_broadcast_receiver_intent_filter_dlg_holder").putExtra("dialog_finished", true));
        assertTrue(holder.isFinishing());
    }
}

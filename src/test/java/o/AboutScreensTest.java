package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taltelor.evolve.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;


/** J15: the log, raw configuration and dialog-holder screens, each by the intent that names it. */
@RunWith(RobolectricTestRunner.class)
public class AboutScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void otherScreensOpenWithTheirContent() throws Exception {
        RawTextActivity raw = Robolectric.buildActivity(RawTextActivity.class, new Intent(app, RawTextActivity.class)).setup().get();
        assertTrue(raw.textView.getText().toString().startsWith("[defaults]\nserver_address="));

        // The dialog holder closes only when told the dialog finished.
        DialogHolderActivity holder = Robolectric.buildActivity(DialogHolderActivity.class).setup().get();
        LocalBroadcastManager local = LocalBroadcastManager.getInstance(app);
        local.sendBroadcastSync(new Intent("CrossConection_broadcast_receiver_intent_filter_dlg_holder"));
        assertTrue(!holder.isFinishing());
        local.sendBroadcastSync(new Intent("CrossConection_broadcast_receiver_intent_filter_dlg_holder").putExtra("dialog_finished", true));
        assertTrue(holder.isFinishing());
    }

    /** J15: the log screens show the app's log file and the system log, narrowed by the search field. */
    @Test
    public void logScreensShowTheLogsLinesNarrowedBySearch() {
        app.LogFileActivity logFile = Robolectric.buildActivity(app.LogFileActivity.class).setup().get();
        EditText search = logFile.findViewById(R.id.logSearch);
        ListAdapter lines = ((ListView) logFile.findViewById(R.id.logLines)).getAdapter();
        assertEquals("search logfile", search.getHint().toString());
        search.setText("Evolve agent");
        assertEquals(1, lines.getCount());
        assertTrue(lines.getItem(0).toString().endsWith("*** Evolve agent v1.0 ***"));
        search.setText("no line holds this");
        assertEquals(0, lines.getCount());

        android.util.Log.i("LogScreenTest", "a line for the system log");
        app.LogcatActivity logcat = Robolectric.buildActivity(app.LogcatActivity.class).setup().get();
        ListAdapter system = ((ListView) logcat.findViewById(R.id.logLines)).getAdapter();
        assertTrue(system.getCount() > 1);
        ((EditText) logcat.findViewById(R.id.logSearch)).setText("a line for the system log");
        assertEquals("I/LogScreenTest: a line for the system log", system.getItem(0).toString());
    }

    /** J1: the About screen lists the app and the HS 50 the connection service holds, and exports the log to share. */
    @Test
    public void aboutShowsAppAndConnectedHs50AndSharesExportedLog() throws Exception {
        StandIns.bindConnectionService(app);
        Hs50ConnectionTest.connect(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, new Intent(app, AboutActivity.class)).setup().get();
        ListView list = about.findViewById(R.id.listViewItems);
        for (int i = 0; i < 500 && list.getAdapter().getCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        ListAdapter items = list.getAdapter();
        assertEquals(2, items.getCount());
        assertEquals(app.getString(R.string.app_name), ((TextView) items.getView(0, null, list).findViewById(0x7f09005b)).getText().toString());
        assertEquals("HS 50", ((TextView) items.getView(1, null, list).findViewById(0x7f09005b)).getText().toString());

        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog(), dialog = before;
        about.findViewById(R.id.btnExport).performClick();
        for (int i = 0; i < 500 && dialog == before; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowAlertDialog.getLatestAlertDialog();
            Thread.sleep(10);
        }
        assertEquals(app.getString(R.string.log_location), shadowOf(dialog).getTitle().toString());
        shadowOf(app).clearNextStartedActivities();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri log = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.taltelor.evolve/cache/" + o.Logger.getInstance().logFile, log.toString());
        assertTrue(new File(app.getExternalCacheDir(), o.Logger.getInstance().logFile).isFile());
    }
}

package o;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taltelor.evolve.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** J15: the log, raw configuration and dialog-holder screens, each by the intent that names it. */
@RunWith(RobolectricTestRunner.class)
public class AboutScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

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

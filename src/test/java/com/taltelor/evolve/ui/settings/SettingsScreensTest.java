package com.taltelor.evolve.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

import com.taltelor.evolve.Evolve;
import com.taltelor.evolve.EvolveAgentService;
import com.taltelor.evolve.R;

import common.QueueCounter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import core.ProvisionDialogFragment;

import o.EvolveConfig;
import o.Logger;
import o.QueueRegistry;
import o.SharedPrefsStore;
import o.StandIns;
import server.EvolveServerStandIn;

/** J14: the launcher's settings headers, PIN unlock, live log level, status screen and About maintenance taps. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private FragmentActivity activity;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the launcher screen and taps the header with this key; returns the fragment it opens. */
    private Fragment open(String headerKey) {
        activity = Robolectric.buildActivity(PreferencesActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        PreferenceFragmentCompat headers = (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(R.id.settings);
        assertEquals("Settings", headers.findPreference("pref.header.settings").getTitle().toString());
        headers.findPreference(headerKey).performClick();
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.settings);
    }

    private void enterPin(String pin) {
        DialogFragment df = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("passwordDialog");
        AlertDialog dialog = (AlertDialog) df.getDialog();
        ((EditText) dialog.findViewById(R.id.password)).setText(pin);
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
    }

    /** Presses the dialog's Provision button and waits until its task enables it again; returns the status text. */
    private String provision(ProvisionDialogFragment dialog) throws Exception {
        dialog.provisionButton.performClick();
        long end = System.currentTimeMillis() + 20000;
        while (!dialog.provisionButton.isEnabled()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
            idle();
        }
        return dialog.statusText.getText().toString();
    }

    @Test
    public void pinUnlocksSettingsAndLogLevelAppliesLive() throws Exception {
        EvolveConfig.getInstance().setValue("[defaults]sys_pass", "4711");
        EvolveConfig.getInstance().save();
        PrefSettingsFragment settings = (PrefSettingsFragment) open("pref.header.settings");
        SwitchPreference unlock = settings.findPreference("pref.settings.unlock");
        ListPreference logging = settings.findPreference("pref.settings.logging");

        unlock.performClick();
        idle();
        enterPin("1234");
        assertEquals("Invalid Password!", ShadowToast.getTextOfLatestToast());
        assertFalse(unlock.isChecked());
        assertFalse(logging.isEnabled());

        unlock.performClick();
        idle();
        enterPin("4711");
        assertTrue(unlock.isChecked());
        assertTrue(logging.isEnabled());

        // as the level list does on a choice: 5 (error) records errors only
        assertTrue(logging.callChangeListener("5"));
        Logger.info("i6 info before");
        Logger.error("i6 error after");
        assertTrue(logging.callChangeListener("1"));
        Logger.info("i6 info again");
        String log = new String(Files.readAllBytes(new File(Evolve.getStorageDirectory(), "evolve.log").toPath()));
        assertFalse(log.contains("i6 info before"));
        assertTrue(log.contains("i6 error after"));
        assertTrue(log.contains("i6 info again"));
        assertEquals("1", EvolveConfig.getInstance().getString("[defaults]log_level"));
    }

    @Test
    public void provisioningDialogStoresTheTypedServerAndProvisions() throws Exception {
        EvolveServerStandIn server = StandIns.evolveServer();
        String port = String.valueOf(server.start(StandIns.port()));
        StandIns.set("[defaults]server_address", "");
        StandIns.set("[defaults]server_port", "8443");
        StandIns.set("[defaults]sys_pass", "4711");
        EvolveConfig.getInstance().save();
        PrefSettingsFragment settings = (PrefSettingsFragment) open("pref.header.settings");
        settings.findPreference("pref.settings.unlock").performClick();
        idle();
        enterPin("4711");
        settings.findPreference("pref.settings.provisioning").performClick();
        idle();
        ProvisionDialogFragment dialog = (ProvisionDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("provisionDialog");

        dialog.serverPortField.setText("84x");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("8443", dialog.serverPortField.getText().toString());

        dialog.serverAddressField.setText("127.0.0.1");
        dialog.serverPortField.setText(port);
        dialog.userIdField.setText("agent");
        dialog.passwordField.setText("wrong");
        assertEquals("Provisioning failed: Invalid server credentials", provision(dialog));
        dialog.passwordField.setText("secret");
        assertEquals("Provisioning succeeded", provision(dialog));

        assertEquals("127.0.0.1", EvolveConfig.getInstance().getString("[defaults]server_address"));
        assertEquals(port, EvolveConfig.getInstance().getString("[defaults]server_port"));
        SharedPrefsStore prefs = new SharedPrefsStore();
        assertTrue(server.tokens.containsKey(prefs.getString(app, "access_token")));
        assertEquals("agent-dev-1", prefs.getString(app, "mqtt_user"));
        assertEquals("Provisioned on Server: 127.0.0.1", settings.findPreference("pref.settings.provisioning").getSummary().toString());
        server.stop();
    }

    @Test
    public void statusShowsQueueDepthAndRegisteredClients() throws Exception {
        EvolveAgentService service = Robolectric.buildService(EvolveAgentService.class).create().get();
        Intent bind = new Intent("com.taltelor.evolve.IQAGENT_BIND").setPackage("com.taltelor.evolve");
        IBinder binder = service.onBind(bind);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, EvolveAgentService.class), binder);
        Messenger agent = new Messenger(binder);
        Messenger client = new Messenger(new Handler(Looper.getMainLooper(), m -> true));
        Message register = Message.obtain(null, 1);
        register.getData().putString("CLIENT_NAME", "scanner-app");
        register.replyTo = client;
        agent.send(register);
        EvolveConfig.getInstance().values.put("[defaults]record_external_events", "1");
        Message event = Message.obtain(null, 3, 7, 0);
        event.getData().putString("IQ_MESSAGE_URI", "com.example.scan");
        event.getData().putString("IQ_MESSAGE_PAYLOAD", "{\"code\":\"123\"}");
        event.replyTo = client;
        agent.send(event);
        idle();
        QueueRegistry.prepare(); // as QueueProcessorService START does

        View view = open("pref.header.status").getView();
        idle();
        long depth = new QueueCounter(Logger.getInstance(), "evolve").count();
        assertTrue(depth > 0);
        assertEquals(depth + (depth == 1 ? " item" : " items"),
                ((TextView) view.findViewById(R.id.iqQueueDepth_server)).getText().toString());
        ListView clients = view.findViewById(R.id.iqClientList);
        assertEquals(1, clients.getAdapter().getCount());
        assertEquals("scanner-app (1 transactions)",
                ((TextView) clients.getAdapter().getView(0, null, clients)).getText().toString());
    }

    @Test
    public void fiveTapsOnAboutRevealMaintenanceAndRemoveToken() {
        new SharedPrefsStore().putString(app, "access_token", "tok-1");
        View view = open("pref.header.about").getView();
        assertTrue(((TextView) view.findViewById(R.id.tv_ver)).getText().toString().startsWith("Version"));
        View remove = view.findViewById(R.id.reset_access_token);
        for (int i = 1; i <= 5; i++) {
            assertEquals(View.GONE, remove.getVisibility());
            view.findViewById(R.id.settings).performClick();
        }
        assertEquals(View.VISIBLE, remove.getVisibility());
        remove.performClick();
        assertEquals("", new SharedPrefsStore().getString(app, "access_token"));
    }
}

package com.taltelor.evolve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.taltelor.evolve.ui.settings.PreferencesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** J1: the Application starts from the manifest (its providers first, as the start command creates them) and the launcher screen shows the settings. */
@RunWith(Host.Runner.class)
public class AppStartTest {

    @Test
    public void applicationStartsAgentAndLauncherShowsSettings() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof Evolve);
        assertTrue(new File(Evolve.getStorageDirectory(), "evolve.log").length() > 0);

        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(EvolveAgentService.class.getName(), service.getComponent().getClassName());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        PreferencesActivity activity = Robolectric.buildActivity(PreferencesActivity.class, launch).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.settings).getVisibility());
        // the process lifecycle (started by androidx.startup's provider) moved to the foreground
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i ->
                "com.taltelor.evolve.ACTION_LIFECYCLE_CHANGED".equals(i.getAction()) && "start".equals(i.getStringExtra("state"))));
    }
}

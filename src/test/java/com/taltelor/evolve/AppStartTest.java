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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** J1: the Application starts from the manifest and the launcher screen shows the settings. */
@RunWith(RobolectricTestRunner.class)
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
    }
}

package core;

import android.view.View;

import com.taltelor.evolve.ui.settings.PreferencesActivity;

/**
 * Ends the splash of PreferencesActivity: hides the splash and shows the settings.
 */
public final class RevealRunnable implements Runnable {

    private final PreferencesActivity activity;

    public RevealRunnable(PreferencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.splashView.setVisibility(View.GONE);
        activity.fragmentContainer.setVisibility(View.VISIBLE);
        activity.ready = true;
    }
}

package o;

import android.view.View;

import com.taltelor.evolve.ui.settings.PreferencesActivity;

import core.DelayedTask;

/**
 * Makes one readiness attempt per run. The failure count is kept in activity.asBinder.
 */
public final class ConfigReadyRetryRunnable implements Runnable {
    private PreferencesActivity activity;

    public ConfigReadyRetryRunnable(PreferencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        boolean ready = false;
        DelayedTask retry = activity.splashTimer;

        // Try to initialize the config location, giving up after 10 attempts
        Logger.debug(activity.tag+" Config location is not ready");
        Logger.getInstance().migrateLegacyLocation(activity.getApplicationContext());
        Logger.getInstance();
        ready = Logger.getInstance().isLoaded();
        // The result is stored on the activity so other code can check readiness.
        activity.ready = ready;


        if (ready) {
            // Open the actual Config once it's ready
            Logger.debug(activity.tag+" Config location became ready");
            // Stop the retry and make editable
            if (retry.running) {
                retry.running = false;
                retry.handler.removeCallbacks(retry.action);
            }

            activity.splashView.setVisibility(View.GONE);
            activity.fragmentContainer.setVisibility(View.VISIBLE);
            EvolveConfig.getInstance().reload();
            // Read the current mode, defaulting to standard
            String mode = EvolveConfig.getInstance().getString("[defaults]mode");
            activity.mode = HexStrings.isNullOrEmpty(mode) ? "standard" : mode;

        } else if (++activity.splashStep > 10) {
            // Still not ready after 10 attempts
            if (retry.running) {
                retry.running = false;
                retry.handler.removeCallbacks(retry.action);
            }
            Logger.debug(activity.tag+" could not initialize config location after 10 attempts");
            // Shows the same views as on success, but no mode is read or set.
            activity.splashView.setVisibility(View.GONE);
            activity.fragmentContainer.setVisibility(View.VISIBLE);
        }
    }
}

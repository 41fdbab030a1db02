package o;

import android.view.View;

import com.taltelor.evolve.ui.settings.PreferencesActivity;

/**
 * Makes one readiness attempt per run. The failure count is kept in activity.asBinder.
 */
public final class rotate implements Runnable {
    private PreferencesActivity activity;

    public rotate(PreferencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        boolean ready = false;
        ArraySetKt retry = activity.onConnectionSuspended;

        // Try to initialize the config location, giving up after 10 attempts
        delete.asBinder(activity.RemoteActionCompatParcelizer+" Config location is not ready");
        delete.asInterface().onTransact(activity.getApplicationContext());
        delete.asInterface();
        ready = delete.asBinder();
        // The result is stored on the activity so other code can check readiness.
        activity.read = ready;


        if (ready) {
            // Open the actual Config once it's ready
            delete.asBinder(activity.RemoteActionCompatParcelizer+" Config location became ready");
            // Stop the retry and make editable
            if (retry.asBinder) {
                retry.asBinder = false;
                retry.RemoteActionCompatParcelizer.removeCallbacks(retry.asInterface);
            }

            activity.onTransact.setVisibility(View.GONE);
            activity.onConnected.setVisibility(View.VISIBLE);
            updateFromFinalVariable.read().onConnected();
            // Read the current mode, defaulting to standard
            String mode = updateFromFinalVariable.read().asInterface("[defaults]mode");
            activity.asInterface = keyAt.read(mode) ? "standard" : mode;

        } else if (++activity.asBinder > 10) {
            // Still not ready after 10 attempts
            if (retry.asBinder) {
                retry.asBinder = false;
                retry.RemoteActionCompatParcelizer.removeCallbacks(retry.asInterface);
            }
            delete.asBinder(activity.RemoteActionCompatParcelizer+" could not initialize config location after 10 attempts");
            // Shows the same views as on success, but no mode is read or set.
            activity.onTransact.setVisibility(View.GONE);
            activity.onConnected.setVisibility(View.VISIBLE);
        }
    }
}

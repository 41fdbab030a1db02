/*
 * Hosts the settings screens. At startup it checks whether the Logger is loaded, migrating a
 * legacy config location if needed, applies keep-screen-on from the config, and redirects to
 * BTSettingsActivity in "primary" or "peripheral" mode unless settings were explicitly requested.
 * Otherwise it shows HeaderFragment in the settings container and opens preference-linked
 * fragments by replacing that container and pushing a back-stack entry; the title is restored
 * across recreation. It also requests device-admin status and registers a ModeObserver with a
 * config reload monitor, which onDestroy unregisters. If the logger was not loaded, a splash view
 * is shown and RevealRunnable runs 1500 ms later.
 */
package com.taltelor.evolve.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.taltelor.android.receivers.AdminReceiver;
import com.taltelor.evolve.R;
import com.taltelor.evolve.ui.bt.BTSettingsActivity;

import core.AdminManager;
import o.EvolveConfig;
import core.BackStackTitleListener;
import internal.ConfigReloadedFilter;
import core.ModeObserver;
import core.DelayedTask;
import o.Logger;
import core.RevealRunnable;
import o.HexStrings;

public class PreferencesActivity extends AppCompatActivity implements PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {

    /**
     * The runtime simple class name, used as the prefix of every log message.
     */
    public final String tag = getClass().getSimpleName();
    private ConfigReloadedFilter configMonitor = new ConfigReloadedFilter();
    private AdminManager adminManager;

    public String mode;

    // splash screen state
    public boolean ready = false;
    public int splashStep;
    public View splashView;
    public View fragmentContainer;
    public DelayedTask splashTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug(tag + ".onCreate");
        // address initial issue with config file location
        if (!Logger.getInstance().isLoaded()) {
            Logger.warn(tag + ".onCreate potential config location change");
            // The config is migrated only when the logger reports that its own migration
            // succeeded.
            if (Logger.getInstance().migrateLegacyLocation(getApplicationContext())) {
                EvolveConfig.getInstance().migrate();
            }
        }
        // Reflects the load state after any migration. False makes onCreate show the splash
        // screen.
        ready = Logger.getInstance().isLoaded();

        // Only a value of 1 keeps the screen on. Any other value, including a missing key (default
        // 0), clears the flag.
        if (EvolveConfig.getInstance().getInt("[defaults]keep_screen_on", 0) == 1) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        String currentMode = EvolveConfig.getInstance().getString("[defaults]mode");
        mode = HexStrings.isNullOrEmpty(currentMode) ? "standard" : currentMode;

        // unless settings were explicitly requested,
        // primary/peripheral modes go to the Bluetooth settings screen
        Intent actionIntent = getIntent();
        // The redirect happens when SHOW_SETTINGS is absent or false. The redirect itself sends
        // SHOW_SETTINGS true to BTSettingsActivity.
        if ((actionIntent != null && !actionIntent.hasExtra("SHOW_SETTINGS")) ||
                !actionIntent.getBooleanExtra("SHOW_SETTINGS", false)) {
            if (mode.contentEquals("primary") || mode.contentEquals("peripheral")) {
                Logger.debug(tag + ".onCreate jumping to peripheral mode");

                Intent intent = new Intent(this, BTSettingsActivity.class);
                intent.setFlags(277348356);
                intent.putExtra("SHOW_SETTINGS", true);
                getApplicationContext().startActivity(intent);
                // finish and return skip the layout, fragment, admin and monitor setup below.
                finish();
                return;
            }
        }

        setContentView(2131493050);
        splashView = findViewById(R.id.wpsSplash);
        fragmentContainer = findViewById(R.id.settings);

        // Only a first creation adds HeaderFragment. On recreation the fragment manager restores
        // the fragments, and only the title saved in onSaveInstanceState needs restoring.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.settings, new HeaderFragment()).commit();
        } else {
            setTitle(savedInstanceState.getCharSequence("settingsActivityTitle"));
        }
        getSupportFragmentManager().addOnBackStackChangedListener(new BackStackTitleListener(this));

        // show the up button in the action bar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // add ourselves to the set of device administrators via native popups
        adminManager = new AdminManager(getApplicationContext());
        AdminManager.init(this);
        // Admin is requested only when it is not already active.
        if (!adminManager.isAdminActive(this)) {
            adminManager.requestAdmin(this);
        }

        // Unregistered in onDestroy, so it must stay paired with that call.
        configMonitor.register(this, new ModeObserver(this));

        if (!adminManager.isEnabled(this, AdminReceiver.class)) {
            adminManager.enable(this, AdminReceiver.class);
        }

        // show the splash screen while the logger is not yet loaded
        if (!ready) {
            splashView.setVisibility(View.VISIBLE);
            fragmentContainer.setVisibility(View.GONE);
            splashStep = 1;
            final PreferencesActivity activity = this;
            splashTimer = new DelayedTask();
            // After 1500 ms, RevealRunnable runs on the UI thread with this activity.
            splashTimer.schedule(
                    () -> activity.runOnUiThread(new RevealRunnable(activity)), 1500);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so the screens read current values after returning to the
        // foreground.
        EvolveConfig.getInstance().reload();
        Logger.debug(tag + ".onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.debug(tag + ".onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        configMonitor.unregister(this);
        try {
            // Cancels a pending splash reveal so it does not run after destruction. Any exception
            // is only logged.
            if (splashTimer != null && splashTimer.running) {
                splashTimer.running = false;
                splashTimer.handler.removeCallbacks(splashTimer.action);
            }
        } catch (Exception e) {
            Logger.debug(tag + ".cancelCaptureTimer", e);
        }
        Logger.debug(tag + ".onDestroy");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putCharSequence("settingsActivityTitle", getTitle());
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up first pops a fragment. Only at the root does it fall through to the default
        // behaviour.
        if (getSupportFragmentManager().popBackStackImmediate()) {
            return true;
        }
        return super.onSupportNavigateUp();
    }

    @Override
    public boolean onPreferenceStartFragment(@NonNull PreferenceFragmentCompat caller, @NonNull Preference pref) {
        final Bundle args = pref.getExtras();
        // Instantiates the class named by the preference, passes the preference's extras and links
        // it to the calling fragment. The back-stack entry lets back return to the caller, and the
        // title switches to the preference's title.
        final Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(
                getClassLoader(),
                pref.getFragment());
        fragment.setArguments(args);
        fragment.setTargetFragment(caller, 0);

        getSupportFragmentManager().beginTransaction().replace(R.id.settings, fragment)
                .addToBackStack(null)
                .commit();

        setTitle(pref.getTitle());

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        FragmentManager myFragmentManager = getSupportFragmentManager();
        // Back pops one fragment. With an empty back stack, the default behaviour runs.
        if (myFragmentManager.getBackStackEntryCount() > 0) {
            myFragmentManager.popBackStack();
        } else {
            super.onBackPressed();
        }
    }
}

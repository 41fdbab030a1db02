/*
 * Builds the header preference screen with two entries: one opens the Bluetooth pairing screen and
 * the other requests the app's permissions and device admin. The current mode comes from the
 * "[defaults]mode" config value, falling back to standard when empty and from peripheral to
 * standard on non-WS50 devices. A ConfigReloadedFilter registered in onCreatePreferences calls
 * update when the config is reloaded, so a changed mode refreshes the pairing entry, while
 * onResume refreshes both summaries. initializePermissions and initializeGotoPairing must run
 * before onResume, because the update methods use the preference fields they set.
 */
package com.taltelor.evolve.ui.settings;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.taltelor.android.receivers.AdminReceiver;
import com.taltelor.evolve.R;
import com.taltelor.evolve.ui.bt.BTSettingsActivity;

import java.util.Observable;
import java.util.Observer;

import internal.ConfigReloadedFilter;
import o.EvolveConfig;
import core.PermissionHelper;
import o.HexStrings;

public class HeaderFragment extends PreferenceFragmentCompat implements Observer {
    public HeaderFragment() {
        // Reads the mode at construction so the field already holds a value before
        // onCreatePreferences applies the device fallback.
        String tMode = EvolveConfig.getInstance().getValue("[defaults]mode");
        if (HexStrings.isNullOrEmpty(tMode)) {
            // No mode set, default to standard
            tMode = "standard";
        }
        mode = tMode;
        configMonitor = new ConfigReloadedFilter();
    }
    /**
     * Holds the effective mode after fallback; updateGotoPairingUI overwrites it from config each
     * time it runs.
     */
    String mode;

    Preference gotoPairingScreen;
    Preference permissionsPreference;
    ConfigReloadedFilter configMonitor;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

        setPreferencesFromResource(R.xml.header_preferences, rootKey);

        // On a non-WS50 device, peripheral falls back to standard here; updateGotoPairingUI applies
        // the same fallback when it reloads mode from config.
        if (("peripheral".contentEquals(mode) && !isWS50())) {
            mode = "standard";
        }
        // Registered once per fragment and unregistered in onDestroy, so each creation pairs with
        // one teardown.
        configMonitor.register(requireContext(), this);
        initializePermissions();
        initializeGotoPairing();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreatePreferences, so reload notifications stop once the
        // fragment is destroyed.
        configMonitor.unregister(requireContext());
    }

    private void initializeGotoPairing() {
        // The lookup returns null if the preference XML has no such key, and then no listener is
        // attached.
        gotoPairingScreen = findPreference("pref.header.goto_pairing");
        if (gotoPairingScreen != null) {
            gotoPairingScreen.setOnPreferenceClickListener((preference) -> {

                /*
                goto the pairing screen manually
                */
                Intent readerIntent = new Intent(requireContext(), BTSettingsActivity.class);
                // NEW_TASK is required because the activity is started from the application
                // context rather than from an activity; the hosting activity is finished right
                // after the start.
                readerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                        | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_FROM_BACKGROUND);
                requireContext().getApplicationContext().startActivity(readerIntent);
                requireActivity().finish();
                return true;
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the summaries reflect permissions granted or a
        // mode changed elsewhere.
        updatePermissionsUI();
        updateGotoPairingUI();
    }

    @Override
    public void update(Observable observable, Object o) {
        // Notifications from any other observable are ignored.
        if (observable == configMonitor) {
            String tMode = EvolveConfig.getInstance().getValue("[defaults]mode");
            if (HexStrings.isNullOrEmpty(tMode)) {
                // No mode set, default to standard
                tMode = "standard";
            }
            // The comparison is against the stored mode, so a reload that leaves the mode
            // unchanged does no UI work.
            if (tMode.contentEquals(mode))
                return;
            // Setting the listener again replaces the earlier one, and the UI update then reloads
            // the mode from config itself.
            initializeGotoPairing();
            updateGotoPairingUI();
        }
    }

    private void updateGotoPairingUI() {

        String tMode = EvolveConfig.getInstance().getValue("[defaults]mode");
        if (HexStrings.isNullOrEmpty(tMode)) {
            // No mode set, default to standard
            tMode = "standard";
        }
        mode = tMode;
        if (("peripheral".contentEquals(mode) && !isWS50())) {
            mode = "standard";
        }
        // Only peripheral and primary show the entry; standard and any unrecognized mode hide it.
        if (mode.contentEquals("peripheral") || mode.contentEquals("primary")) {
            gotoPairingScreen.setVisible(true);
        } else {
            gotoPairingScreen.setVisible(false);
        }
        // For example, mode "primary" gives the summary "Primary mode", while an unrecognized
        // value such as "kiosk" shows "Standard mode".
        String m = mode.contentEquals("peripheral") ? "Peripheral" :
                mode.contentEquals("primary") ? "Primary" : "Standard";
        m += " mode";
        gotoPairingScreen.setSummary(m);
    }

    private void initializePermissions() {

        permissionsPreference = findPreference("pref.settings.permissions");
        if (permissionsPreference != null) {
            permissionsPreference.setOnPreferenceClickListener((preference) -> {
                PermissionHelper permissions = new PermissionHelper(requireContext());
                // Checks the permissions and the AdminReceiver device admin together; if anything
                // is missing, all the requests below run.
                if (!permissions.hasAllPermissions(requireContext(), AdminReceiver.class)) {
                    // If the request made through the plain context returns false, it is retried
                    // with the hosting activity.
                    if (!permissions.requestDeviceAdmin(getContext(), AdminReceiver.class)) {
                        permissions.requestDeviceAdmin(getActivity(), AdminReceiver.class);
                    }
                    FragmentActivity activity = getActivity();
                    // Special permissions are requested before the runtime permissions, and both
                    // are made against the same activity.
                    PermissionHelper.requestSpecialPermissions(activity);
                    permissions.requestPermissions(activity);
                } else {
                    // User's already granted permission for this app.
                    Toast.makeText(requireContext(), "All permissions already granted", Toast.LENGTH_LONG).show();
                }
                // Returning true consumes the click in both branches.
                return true;
            });
        }
    }

    private void updatePermissionsUI() {

        PermissionHelper permissions = new PermissionHelper(requireContext());
        // Does app have permission?
        if (permissions.hasAllPermissions(requireContext(), AdminReceiver.class)) {
            // Yes, so don't ask for it again.
            permissionsPreference.setSummary("All permissions granted");
        } else {
            // The summary is only text; the click listener set in initializePermissions does the
            // granting.
            permissionsPreference.setSummary("Permissions not granted, click to grant");
        }
    }

    private boolean isWS50() {
        // The same check as in AboutFragment: both substrings must appear, compared in upper case.
        return Build.BRAND.toUpperCase().contains("ZEBRA") && Build.DEVICE.toUpperCase().contains("WS50");
    }


}

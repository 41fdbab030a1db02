/*
 * Builds the settings screen from a preference resource and binds its controls to keys in the
 * shared EvolveConfig singleton: unlock, logging level, server use, provisioning, mode and two
 * connection-status switches. Changed values are written back with a put on the config values
 * followed by save. onCreatePreferences wires the listeners and loads the current values.
 * onViewCreated registers three filter monitors whose notifications arrive in update(). While
 * resumed, the fragment is MqttManager's status listener and, when the server flag is 1, schedules
 * runServerCheck after 5000 ms; that starts ServerCheckTask, whose HTTPS result sets the HTTPS
 * status switch. The fields loggingLevel, useServer and mode cache the last saved value, so a
 * listener only writes the config when the value really changes.
 */
package com.taltelor.evolve.ui.settings;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

import java.lang.ref.WeakReference;
import java.util.Observable;
import java.util.Observer;

import app.ClientIdProvider;
import app.CorrectPasswordFilter;
import app.DefaultHttpRequester;
import app.MqttManager;
import app.NetworkStatus;
import app.PasswordDialog;
import core.ConnectionListener;
import core.DelayedTask;
import core.ProvisionDialogFragment;
import internal.ConfigReloadedFilter;
import internal.DeviceProvisionedFilter;
import o.EvolveConfig;
import o.HexStrings;
import o.HttpResponse;
import o.Logger;
import o.Provisioner;
import o.SharedPrefsStore;

/**
 * Observer receives notifications from the three monitors registered in onViewCreated.
 * ConnectionListener receives MQTT status codes through OnStatusChange while this fragment is set
 * as MqttManager's statusListener.
 */
public class PrefSettingsFragment extends PreferenceFragmentCompat implements Observer, ConnectionListener {
    private static final String TAG = "PrefSettingsFragment";

    /**
     * These keys must match the keys in the preference resource, because findPreference returns
     * null for an unknown key. UNLOCK_KEY is also used as the Bundle key for the saved unlock
     * state.
     */
    private static final String LOGGING_KEY = "pref.settings.logging";
    private static final String UNLOCK_KEY = "pref.settings.unlock";
    private static final String PROVISIONING_KEY = "pref.settings.provisioning";
    private static final String SERVER_ENABLE_KEY = "pref.settings.server.enable";
    private static final String MODE_KEY = "pref.header.mode";
    private static final String SERVER_MQTT_CONNECTED_KEY = "pref.settings.server.mqtt.connected";
    private static final String SERVER_HTTPS_CONNECTED_KEY = "pref.settings.server.https.connected";

    SwitchPreference unlockSwitchPreference;

    ListPreference loggingListPreference;
    /**
     * Last saved log level as a string. The listener compares against it to skip redundant config
     * writes.
     */
    String loggingLevel;

    SwitchPreference serverSwitchPreference;
    /**
     * Holds "1" or "0", mirroring the "[defaults]server" config value.
     */
    String useServer;

    ConfigReloadedFilter configMonitor;
    private final CorrectPasswordFilter passwordDialogStatusMonitor;
    private final DeviceProvisionedFilter provisioningMonitor;

    Preference provisionPreference;

    SwitchPreference mqttConnectedSwitchPreference;
    SwitchPreference httpsConnectedSwitchPreference;
    private DelayedTask mServerStatusMonitor;
    /**
     * Set in runServerCheck and cleared in ServerCheckTask.onPostExecute, so a new request is not
     * started while one is still pending.
     */
    boolean checkServerConnectivityInProgress;

    /**
     * Restored from saved state in onCreate and consumed once in onResume to re-check the unlock
     * switch, because onDestroyView unchecks it.
     */
    private boolean alreadyUnlocked;

    String mode;
    /**
     * Captured in onAttach and used by getContextNullSafety as a fallback when getContext and
     * getActivity both return null.
     */
    private Context contextNullSafe;

    public PrefSettingsFragment() {
        // start from the mode stored in the config
        String currentMode = EvolveConfig.getInstance().getString("[defaults]mode");
        this.mode = HexStrings.isNullOrEmpty(currentMode) ? "standard" : currentMode;
        this.loggingLevel = Integer.toString(3);
        this.useServer = "0";

        this.configMonitor = new ConfigReloadedFilter();
        this.provisioningMonitor = new DeviceProvisionedFilter();
        this.passwordDialogStatusMonitor = new CorrectPasswordFilter();

        this.checkServerConnectivityInProgress = false;
        this.alreadyUnlocked = false;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // initialiseServerWatchers and updateControlsFromConfig use their preferences without null
        // checks, so the resource must contain those keys. updateControlsFromConfig runs last
        // because it needs the logging and server preferences already assigned by the earlier
        // calls.
        setPreferencesFromResource(2132082698, rootKey);
        initializeUnlockSwitch();
        initializeLoggingLevel();
        initializeServerSwitch();
        initializeProvisioning();
        initialiseServerWatchers();
        initializeMode();
        updateControlsFromConfig();
    }

    private void initializeMode() {
        ListPreference modePreference = findPreference(MODE_KEY);
        if(modePreference != null) {
            // Both the labels and the values come from one pair of array resources on a WS50 and
            // from another pair elsewhere, so the choices offered depend on the device.
            modePreference.setEntries(isWS50() ? 2130903044 : 2130903043);
            modePreference.setEntryValues(isWS50() ? 2130903046 : 2130903045);
            // peripheral mode is only offered on the WS50
            if("peripheral".contentEquals(this.mode) && !isWS50()) this.mode = "standard";
            // setValue only updates the stored value; the change listener below fires only for
            // user choices.
            modePreference.setValue(this.mode);

            modePreference.setOnPreferenceChangeListener((Preference preference, Object newValue) -> {
                String modeValue = (String) newValue;
                // Compares against the last saved mode; this listener updates that field.
                if(!modeValue.contentEquals(mode)) {
                    mode = modeValue;
                    // Writes directly into the config map and saves, the same steps updateConfig
                    // performs.
                    EvolveConfig.getInstance().values.put("[defaults]mode", modeValue);
                    EvolveConfig.getInstance().save();
                }
                // Returning true lets the ListPreference keep the chosen value and update its
                // display.
                return true;
            });
        }
    }

    private boolean isWS50() {
        // Both checks ignore case through toUpperCase. For example, brand "Zebra" with a device
        // name containing "ws50" yields true.
        return Build.BRAND.toUpperCase().contains("ZEBRA") &&
                Build.DEVICE.toUpperCase().contains("WS50");
    }

    private void initialiseServerWatchers() {
        // status-only switches: clicks are consumed
        mqttConnectedSwitchPreference = findPreference(SERVER_MQTT_CONNECTED_KEY);
        mqttConnectedSwitchPreference.setOnPreferenceClickListener(preference -> true);
        httpsConnectedSwitchPreference = findPreference(SERVER_HTTPS_CONNECTED_KEY);
        httpsConnectedSwitchPreference.setOnPreferenceClickListener(preference -> true);
    }

    private void initializeProvisioning() {
        provisionPreference = findPreference(PROVISIONING_KEY);
        if(provisionPreference != null) {
            provisionPreference.setOnPreferenceClickListener(
                    (Preference preference) -> {
                        DialogFragment df = ProvisionDialogFragment.newInstance();
                        df.show(getParentFragmentManager(), "provisionDialog");
                        return true;
                    }
            );
        }
    }

    private void initializeServerSwitch() {
        serverSwitchPreference = findPreference(SERVER_ENABLE_KEY);
        if(serverSwitchPreference != null) {
            serverSwitchPreference.setOnPreferenceChangeListener(
                    (Preference preference, Object newValue) -> {
                        // The switch delivers a Boolean. Mapping it to "1" or "0" matches how
                        // updateControlsFromConfig and getInt("[defaults]server") read the flag.
                        String serverValue = (boolean) newValue ? "1" : "0";
                        if(!serverValue.contentEquals(useServer)) {
                            useServer = serverValue;
                            // This listener only writes the config. Status checks are scheduled in
                            // onResume, and in update() when configMonitor reports a reload.
                            updateConfig("[defaults]server", serverValue);
                        }
                        return true;
                    }
            );
        }
    }

    private void initializeUnlockSwitch() {
        unlockSwitchPreference = findPreference(UNLOCK_KEY);
        if(unlockSwitchPreference != null) {
            unlockSwitchPreference.setOnPreferenceChangeListener(
                    (Preference preference, Object newValue) -> {
                        boolean isToggled = (boolean) newValue;
                        // Switching off needs no password and is accepted at once. Only switching
                        // on goes through the dialog.
                        if(isToggled) {
                            DialogFragment df = new PasswordDialog();
                            df.show(getParentFragmentManager(), "passwordDialog");
                            // don't toggle yet, let the observer handle that after authorised
                            return false;
                        }
                        return true;
                    }
            );
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is non-null only when the fragment is recreated, and carries the
        // value written by onSaveInstanceState.
        if(savedInstanceState != null) {
            this.alreadyUnlocked = savedInstanceState.getBoolean(UNLOCK_KEY);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // remember whether unlock is toggled on
        if(outState != null && unlockSwitchPreference != null) {
            outState.putBoolean(UNLOCK_KEY, unlockSwitchPreference.isChecked());
        }
    }

    private void initializeLoggingLevel() {
        loggingListPreference = findPreference(LOGGING_KEY);
        if(loggingListPreference != null) {
            loggingListPreference.setOnPreferenceChangeListener(
                    (Preference preference, Object newValue) -> {
                        String logValue = (String) newValue;
                        if(!logValue.contentEquals(loggingLevel)) {
                            loggingLevel = logValue;
                            updateConfig("[defaults]log_level", logValue);
                            // immediate update
                            Logger logger = Logger.getInstance();
                            // parseInt throws NumberFormatException for a non-numeric entry value,
                            // and the exception leaves this listener.
                            int newLevel = Integer.parseInt(logValue);
                            // A value outside 0..6 is still saved to the config but leaves the
                            // running logger unchanged. For example, "7" is written while logLevel
                            // keeps its old value.
                            if(newLevel >= 0 && newLevel <= 6) logger.logLevel = newLevel;
                        }
                        return true;
                    }
            );
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.contextNullSafe = context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each registration here pairs with an unregister in onDestroyView, so update() is only
        // called while the view exists.
        this.passwordDialogStatusMonitor.register(this.requireContext(), this);
        this.provisioningMonitor.register(getContext(), this);
        this.configMonitor.register(this.requireContext(), this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.passwordDialogStatusMonitor.unregister(getContext());
        this.provisioningMonitor.unregister(getContext());
        this.configMonitor.unregister(this.requireContext());
        // On recreation, onSaveInstanceState normally runs before this, so the checked state is
        // saved before it is cleared and then reapplied in onResume through alreadyUnlocked.
        disableUnlockAndExit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is reset after one use, so later resumes don't re-check the switch.
        if(this.alreadyUnlocked) this.unlockSwitchPreference.setChecked(true);
        this.alreadyUnlocked = false;
        MqttManager metrics = MqttManager.getInstance();
        // MQTT counts as connected only when restartPending is set and connectionState equals 1.
        boolean connected = metrics.restartPending.get() && metrics.connectionState == 1;
        this.mqttConnectedSwitchPreference.setChecked(connected);
        // Set here and cleared in onPause, so OnStatusChange only arrives while the fragment is
        // resumed.
        MqttManager.getInstance().statusListener = this;
        // A fresh DelayedTask is created on each resume. onPause cancels it if it is still
        // running.
        this.mServerStatusMonitor = new DelayedTask();
        boolean useServer = EvolveConfig.getInstance().getInt("[defaults]server", 0) == 1;
        // The first check runs 5 seconds after resume, and only when the config's server flag is
        // 1.
        if(useServer) this.mServerStatusMonitor.schedule(this::runServerCheck, 5000);
        updateProvisioningUI();
        updateConnectionSwitchersUI();
    }

    @Override
    public void onPause() {
        super.onPause();
        MqttManager.getInstance().statusListener = null;
        // Cancels a pending check by clearing the running flag and removing its action from the
        // handler.
        if(this.mServerStatusMonitor.running) {
            this.mServerStatusMonitor.running = false;
            this.mServerStatusMonitor.handler.removeCallbacks(this.mServerStatusMonitor.action);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if(o == this.passwordDialogStatusMonitor) {
            // because we disabled it while the PIN dialog was in progress
            this.unlockSwitchPreference.setChecked(true);
        }
        else if(o == this.configMonitor) {
            // A reload refreshes the controls and cached fields. Then it either schedules another
            // check 5 seconds later or stops the monitor and resets both status switches.
            updateControlsFromConfig();
            boolean useServer = EvolveConfig.getInstance().getInt("[defaults]server", 0) == 1;
            if(useServer) {
                this.mServerStatusMonitor.schedule(this::runServerCheck, 5000);
            }
            else {
                if(this.mServerStatusMonitor.running) {
                    this.mServerStatusMonitor.running = false;
                    this.mServerStatusMonitor.handler.removeCallbacks(this.mServerStatusMonitor.action);
                }
                updateConnectionSwitchersUI();
            }
        }
        else if(o == this.provisioningMonitor) {
            // A provisioning change refreshes the provisioned summary and the connection switches.
            updateProvisioningUI();
            updateConnectionSwitchersUI();
        }
    }

    private void disableUnlockAndExit() {
        // lock the settings again when leaving
        if(this.unlockSwitchPreference != null) this.unlockSwitchPreference.setChecked(false);
    }

    /**
     * Caching the reloaded values in loggingLevel and useServer keeps the listeners' comparisons
     * in step. For example, if the config holds log_level "5", picking 5 again writes nothing.
     */
    private void updateControlsFromConfig() {
        // update objects from Config
        EvolveConfig config = EvolveConfig.getInstance();

        // logging level
        String logLevel = Integer.toString(3);
        String configLogLevel = config.getString("[defaults]log_level");
        // A missing or empty config value keeps the default "3".
        if(!HexStrings.isNullOrEmpty(configLogLevel)) logLevel = configLogLevel;
        this.loggingLevel = logLevel;
        this.loggingListPreference.setValue(logLevel);

        // server
        String serverFlag = EvolveConfig.getInstance().getString("[defaults]server");
        // A missing flag becomes "0". Only exactly "1" checks the switch.
        if(HexStrings.isNullOrEmpty(serverFlag)) serverFlag = "0";
        this.useServer = serverFlag;
        this.serverSwitchPreference.setChecked(serverFlag.contentEquals("1"));
    }

    private static void updateConfig(String key, String value) {
        EvolveConfig.getInstance().values.put(key, value);
        EvolveConfig.getInstance().save();
    }

    private void updateProvisioningUI() {
        // The Provisioner is used here only to read the stored token. A non-empty "access_token"
        // counts as provisioned.
        Provisioner authManager = new Provisioner(new DefaultHttpRequester(), EvolveConfig.getInstance(), new SharedPrefsStore());
        String summary = "Not Provisioned";
        Context context = getContext();
        if(!HexStrings.isNullOrEmpty(authManager.prefs.getString(context, "access_token"))) {
            summary = "Provisioned on Server: " + EvolveConfig.getInstance().getString("[defaults]server_address");
        }
        this.provisionPreference.setSummary(summary);
    }

    private void updateConnectionSwitchersUI() {
        // A null context skips the network test and falls through to the server-flag check.
        Context context = getContextNullSafety();
        if(context != null && !NetworkStatus.isConnected(context)) {
            // redraw these just in case
            this.httpsConnectedSwitchPreference.setChecked(false);
            this.httpsConnectedSwitchPreference.setSummary("Not connected");
            this.mqttConnectedSwitchPreference.setChecked(false);
            this.mqttConnectedSwitchPreference.setSummary("Not connected");
            return;
        }
        boolean useServer = EvolveConfig.getInstance().getInt("[defaults]server", 0) == 1;
        if(!useServer) {
            // redraw these just in case
            this.httpsConnectedSwitchPreference.setChecked(false);
            this.httpsConnectedSwitchPreference.setSummary("Not connected");
            this.mqttConnectedSwitchPreference.setChecked(false);
            this.mqttConnectedSwitchPreference.setSummary("Not connected");
            return;
        }

        // Only the MQTT switch is refreshed here. The HTTPS switch is set by
        // ServerCheckTask.onPostExecute.
        MqttManager metrics = MqttManager.getInstance();
        boolean connected = metrics.restartPending.get() && metrics.connectionState == 1;
        this.mqttConnectedSwitchPreference.setChecked(connected);
        this.mqttConnectedSwitchPreference.setSummary(connected ?
                "Connected" : "Not connected");
    }

    @Override
    public void OnStatusChange(int status) {
        // 0 is disconnected, 1 to 3 count as connected
        switch(status) {
            case 0:
                this.mqttConnectedSwitchPreference.setChecked(false);
                break;
            case 1:
            case 2:
            case 3:
                this.mqttConnectedSwitchPreference.setChecked(true);
                break;
        }
    }

    /**
     * Tries the sources in order and returns the first one available. The require* calls throw
     * IllegalStateException when nothing is attached; that exception is caught here and null is
     * returned.
     */
    public Context getContextNullSafety(){
        try {
            if (getContext() != null) {
                return getContext();
            }
            if (getActivity() != null) {
                return getActivity();
            }
            if (contextNullSafe != null) {
                return contextNullSafe;
            }

            if (getView() != null && getView().getContext() != null) {
                return getView().getContext();
            }

            if (requireContext() != null) {
                return requireContext();
            }
            if (requireActivity() != null) {
                return requireActivity();
            }

            if (requireView() != null && requireView().getContext() != null) {
                return requireView().getContext();
            }
        } catch (Exception e){
            // No context available
        }
        return null;
    }

    public void runServerCheck() {
        Logger.info(TAG + ".run httpsServerMonitorThread");
        // The task is created up front, but it is only executed when a context exists, the network
        // is up and no check is pending.
        final AsyncTask<String, Void, HttpResponse> task = new ServerCheckTask(this);
        Context context = getContextNullSafety();
        if(context != null) {
            // When offline, both status switches are unchecked and no request is made.
            if (!NetworkStatus.isConnected(context)) {
                // redraw these just in case
                this.httpsConnectedSwitchPreference.setChecked(false);
                this.mqttConnectedSwitchPreference.setChecked(false);
                return;
            }
            if (!checkServerConnectivityInProgress) {
                checkServerConnectivityInProgress = true;
                String uid = new ClientIdProvider().getClientId(context, EvolveConfig.getInstance());
                // The endpoint is relative. doInBackground prefixes "/" if needed, plus the server
                // address, port and "/evolve".
                task.execute("timestamp?device_uid=" + uid);
            }
        }
        else Logger.info(TAG + " context is null in async task");
    }

    /**
     * Static and holding only a WeakReference, so a pending task does not keep the fragment alive.
     * onPostExecute handles a cleared reference.
     */
    static final class ServerCheckTask extends AsyncTask<String, Void, HttpResponse> {

        private final WeakReference<PrefSettingsFragment> fragmentRef;

        ServerCheckTask(PrefSettingsFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        protected HttpResponse doInBackground(String... endpoints) {
            try{
                // only check over https if the token is present or if we have an account and credentials
                DefaultHttpRequester httpClient = new DefaultHttpRequester();
                SharedPrefsStore tokenStore = new SharedPrefsStore();
                Provisioner authManager = new Provisioner(httpClient, EvolveConfig.getInstance(), tokenStore);
                Context context = fragmentRef.get().getContext();
                if (!HexStrings.isNullOrEmpty(authManager.prefs.getString(context, "access_token"))) {
                    String endpoint = endpoints[0];
                    String token = authManager.prefs.getString(context, "access_token");
                    EvolveConfig.getInstance();
                    String path = !endpoint.startsWith("/") ? "/" + endpoint : endpoint;
                    return DefaultHttpRequester.get("https" + "://"
                            + EvolveConfig.getInstance().getString("[defaults]server_address") + ":"
                            + EvolveConfig.getInstance().getInt("[defaults]server_port", 0) + "/evolve"
                            + path, 3000, 3000, token);
                } else {
                    // allow at most one attempt per hour
                    long lastAttempt = authManager.getLastFailedTime(context);
                    // A lastAttempt of 0 means no recorded failure. A failure 30 minutes ago gives
                    // 1,800,000 < 3,600,000, so the result is 401 "not authorized, too soon".
                    if (lastAttempt != 0 && (System.currentTimeMillis() - lastAttempt) < (1000 * 60 * 60)) {
                        return new HttpResponse(401, "not authorized, too soon");
                    }
                    // see if an authentication request is already failed for this provisioning
                    if (authManager.hasCredentials(context)
                            && authManager.provision(context).status == Provisioner.ProvisionStatus.invalid_credentials) {
                        return new HttpResponse(401, "not authorized");
                    }
                }
            } catch (Exception e) {
                // An exception with a message becomes status 9999, and its message is later shown
                // as the summary. Without a message, null is returned.
                if(e.getMessage() != null) {
                    Log.i(PrefSettingsFragment.TAG, e.getMessage());
                    return new HttpResponse(9999, e.getMessage());
                } else {
                    Log.i(PrefSettingsFragment.TAG, e.toString());
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(HttpResponse httpResponse) {
            super.onPostExecute(httpResponse);
            PrefSettingsFragment fragment = fragmentRef.get();
            // If the fragment is gone, nothing is updated; the in-progress flag disappears with
            // it.
            if(fragment == null) {
                Logger.info(TAG + " onPostExecute fragment destroyed, aborting server status check task");
            }
            else {
                // Clearing the flag lets the next runServerCheck start a new task.
                fragment.checkServerConnectivityInProgress = false;
                boolean connected = false;
                String summary = "Not Connected";
                if (httpResponse != null) {
                    if (httpResponse.statusCode == 200) {
                        connected = true;
                        summary = "Connected";
                    } else if (httpResponse.statusCode == 511 ||
                            httpResponse.statusCode == 401 ||
                            httpResponse.statusCode == 9999) {
                        // For 511, 401 and 9999, the response body is shown as the summary; any
                        // other non-200 code shows "Not Connected". For example, a 401 shows "not
                        // authorized, too soon".
                        summary = httpResponse.body;
                    }
                }
                fragment.httpsConnectedSwitchPreference.setChecked(connected);
                fragment.httpsConnectedSwitchPreference.setSummary(summary);
            }
        }
    }
}

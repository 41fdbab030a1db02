/*
 * Runs a screen that pairs this device as a peripheral with a primary device and then forwards
 * later scans to it. Pairing starts from a scanned pairing barcode, or from an NFC event that is
 * turned into a synthetic "CONNECT TO - " scan. A single static PeripheralConnection is shared by
 * every instance: processScan builds a Bluetooth or TCP connection from the barcode,
 * connectToPeripheral starts it, and the connection reports back through the listener callbacks.
 * Those callbacks refresh buttons and status text on the UI thread and lock navigation and back
 * while connecting or connected. The ConnectorApduService runs while no connection is up.
 * Connected state and barcode go to shared preferences on save, so onResume can re-pair after the
 * fragment is recreated.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.taltelor.android.receivers.AdminReceiver;
import com.taltelor.evolve.comms.nfc.peripheral.ConnectorApduService;
import com.taltelor.evolve.ui.settings.PreferencesActivity;

import app.ScanPlugin;
import core.ServiceLocator;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Observable;
import java.util.Observer;

public class PeripheralPairingFragment extends Fragment implements View.OnClickListener, PropertyChangeListener, Observer, PeripheralConnectionListener {
    /**
     * Prefix for every log line written by this class.
     */
    private final String TAG = this.getClass().getSimpleName();

    // Active peripheral connection, shared by all instances of this fragment
    static PeripheralConnection activeConnection;
    /**
     * Set by onCommsStatusChanged, where both CONNECTED and CONNECTING make it true. It decides
     * whether the UI gets locked.
     */
    private boolean commsConnected = false;
    /**
     * Persisted flag: becomes true on a CONNECTED status and false only on DISCONNECTED, so other
     * statuses leave it unchanged. It is restored in onViewStateRestored and drives the reconnect
     * or replay in onResume.
     */
    private boolean peripheralConnected;
    /**
     * Barcode that created the current connection. It is saved with the connected flag so onResume
     * can feed it back through processScan after recreation.
     */
    private String pairingBarcode;
    /**
     * Shared singleton taken in the constructor; connectToPeripheral asks it to stop its
     * connections before each new connect.
     */
    private final ConnectionManager connectionManager;
    /**
     * Whether NavigationManager is currently locked, so lock and unlock are each sent once per
     * transition rather than on every status change.
     */
    private boolean uiLocked;
    private BroadcastObserver scanEvents = new BroadcastObserver();
    /**
     * Broadcast observer registered in onStart for the NDEF-message-sent action. update()
     * identifies its events by comparing the Observable against this instance.
     */
    private BroadcastObserver nfcEvents = new BroadcastObserver();

    TextView titleText;
    private TextView permissionsText;
    TextView adminStatusText;
    private TextView statusText;
    private TextView detailText;
    TextView connectedText;
    private View statusRow;
    Button disconnectButton;
    private Button permissionButton;
    private Button connectButton;
    private Button settingsButton;

    private NfcAdapter nfcAdapter;
    /**
     * Created in onViewCreated; onResume and updateControlStates use it, so they rely on the view
     * having been created first.
     */
    private DeviceAdminHelper adminHelper;
    /**
     * Holds "CALLBACK - " plus the device address. It is passed to ConnectorApduService.start, and
     * update() strips the prefix back off to build a connect command.
     */
    private String callbackLabel;

    /**
     * Built at field initialisation and starting disabled, so back presses pass through until
     * updateUiLockState enables it while connecting or connected.
     */
    private final OnBackPressedCallback backPressedCallback = getOnBackPressedCallback();

    /**
     * Builds a back handler that consumes presses while enabled and asks for confirmation only
     * after a run of quick presses, each within 2000 ms of the previous one. Trace: presses at
     * 10000, 10500, 11000 and 11500 ms elapsed. The first resets the count because the gap from 0
     * is at least 2000. The next ones raise the count to 1, 2 and then 3, and 3 exceeds 2, so the
     * fourth press shows the exit dialog. A pause of 2 seconds or more starts the count over.
     */
    @NonNull
    private OnBackPressedCallback getOnBackPressedCallback() {
        // One-element arrays let the anonymous callback change this state between calls, since
        // captured locals must be effectively final.
        final long[] lastBackPressTime = {0};
        final int[] backPressCount = {0};

        OnBackPressedCallback callback = new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
                long now = SystemClock.elapsedRealtime();
                // The gap is measured from the previous press, not from the first press of the
                // run, and elapsedRealtime is unaffected by wall-clock changes.
                if (now != 0 && (now - lastBackPressTime[0]) >= 2000) {
                    backPressCount[0] = 0;
                } else if (++backPressCount[0] > 2) {
                    Context context = requireContext();
                    DialogHelper.showDialog(context,
                            "Exit?",
                            "Exit this screen will disconnect the peripheral device, are you sure?",
                            "Yes", new ExitConfirmListener(this),
                            "No", (dialog, id) -> { },
                            null, null, null);
                    // Resets the count after showing the dialog, so declining needs another full
                    // run of quick presses before it appears again.
                    backPressCount[0] = 0;
                }
                lastBackPressTime[0] = now;

                Logger.info("Back pressed");
            }
        };
        return callback;
    }

    private boolean resumed = false;
    
    /**
     * Creates ConnectionManager.instance on first use and shares it across all fragment instances;
     * this static check is not synchronised.
     */
    public PeripheralPairingFragment() {
        if (ConnectionManager.instance == null) {
            ConnectionManager.instance = new ConnectionManager();
        }
        this.connectionManager = ConnectionManager.instance;
    }

    /**
     * Persists pairing state to the app's shared preferences instead of the Bundle, so it survives
     * beyond this instance. It writes three strings: "true" or "false" for the connected flag, the
     * barcode (which may be null), and the current wall-clock time in milliseconds. Each write
     * uses its own editor and an asynchronous apply; onViewStateRestored reads these keys back.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        Logger.debug(TAG + ".onSaveInstanceState");
        super.onSaveInstanceState(outState);

        SharedPrefsStore preferencesManager = new SharedPrefsStore();
        Context context = requireContext().getApplicationContext();

        // Save peripheral connected state
        String connectedValue = peripheralConnected ? "true" : "false";
        SharedPreferences sharedPreferences = context.getSharedPreferences(SharedPrefsStore.PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("peripheral_connected", connectedValue);
        editor.apply();

        // Save the pairing barcode
        Context context1 = requireContext().getApplicationContext();
        String barcodeValue = pairingBarcode;
        SharedPreferences sharedPreferences2 = context1.getSharedPreferences(SharedPrefsStore.PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor2 = sharedPreferences2.edit();
        editor2.putString("peripheral_connection_barcode", barcodeValue);
        editor2.apply();

        // Save current time as last connection time
        Context context2 = requireContext().getApplicationContext();
        DateUtils dateUtils = new DateUtils();
        Long now = System.currentTimeMillis();
        String timeValue = now.toString();
        SharedPreferences sharedPreferences3 = context2.getSharedPreferences(SharedPrefsStore.PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor3 = sharedPreferences3.edit();
        editor3.putString("peripheral_last_saved_connection", timeValue);
        editor3.apply();
    }

    /**
     * Rebuilds connected state from preferences: only the exact string "true" counts, so a missing
     * key gives false. The barcode is restored only if the saved time parses and is recent enough.
     * Example: with the default retention of 10 minutes, the limit is 600000 ms, and a save 300000
     * ms ago restores the barcode. A retention of 0 never expires.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        Logger.debug(TAG + ".onViewStateRestored");
        super.onViewStateRestored(savedInstanceState);
        SharedPrefsStore preferences = new SharedPrefsStore();
        SharedPreferences preferences1 = requireContext().getApplicationContext().getSharedPreferences(SharedPrefsStore.PREFS_NAME, Context.MODE_PRIVATE);
        String savedConnected = preferences1.getString("peripheral_connected", "");
        // The null check guards getString, whose default here is the empty string.
        peripheralConnected = (savedConnected != null && "true".contentEquals(savedConnected));
        if (peripheralConnected) {
            String savedConnectedTime = requireContext().getApplicationContext().getSharedPreferences(SharedPrefsStore.PREFS_NAME, Context.MODE_PRIVATE).getString("peripheral_last_saved_connection", "");
            if (!HexStrings.isNullOrEmpty(savedConnectedTime)) {
                try {
                    DateUtils dateUtils = new DateUtils();
                    long savedConnectionTime = Long.parseLong(savedConnectedTime);
                    long timeSinceLastConnection = System.currentTimeMillis() - savedConnectionTime;
                    EvolveConfig firestoreCache = EvolveConfig.getInstance();
                    int retentionPeriodMinutes = firestoreCache.getInt("[defaults]peripheral_connection_retention_period_in_minutes", 10);
                    // When the data is stale, peripheralConnected stays true but the barcode is
                    // not loaded. onResume then finds no barcode to replay and starts the Apdu
                    // service instead.
                    if (retentionPeriodMinutes != 0 && timeSinceLastConnection >= retentionPeriodMinutes * 60 * 1000) {
                        Logger.info(TAG + "onViewStateRestored old connection data found, starting from new");
                    } else {
                        pairingBarcode = requireContext().getApplicationContext().getSharedPreferences(SharedPrefsStore.PREFS_NAME, Context.MODE_PRIVATE).getString("peripheral_connection_barcode", "");
                        Logger.info(TAG + "onViewStateRestored restoring interrupted conection to " + pairingBarcode + " not connected since " + timeSinceLastConnection / 1000 + " seconds");
                    }
                } catch (Exception e) { }
            }
        }

        // Removes the flag and barcode right after reading, so a later restore without a fresh
        // save starts unpaired. The saved time key is left in place.
        SharedPreferences.Editor clearConnected = requireContext().getApplicationContext().getSharedPreferences(SharedPrefsStore.PREFS_NAME, Context.MODE_PRIVATE).edit();
        clearConnected.remove("peripheral_connected");
        clearConnected.apply();
        SharedPreferences.Editor clearBarcode = requireContext().getApplicationContext().getSharedPreferences(SharedPrefsStore.PREFS_NAME, Context.MODE_PRIVATE).edit();
        clearBarcode.remove("peripheral_connection_barcode");
        clearBarcode.apply();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.debug(TAG + ".onCreateView");
        return inflater.inflate(2131492938, container, false);
    }

    /**
     * Binds the views, makes this fragment the click handler for all four buttons, creates the
     * admin helper and builds the callback label. Only then does it sync the controls, because
     * updateControlStates needs both the views and adminHelper.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Logger.debug(TAG + ".onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(2131296396).setVisibility(View.GONE);

        titleText = view.findViewById(2131296949);
        permissionsText = view.findViewById(2131296629);
        adminStatusText = view.findViewById(2131296488);
        statusText = view.findViewById(2131296603);
        detailText = view.findViewById(2131296604);
        connectedText = view.findViewById(2131296357);
        statusRow = view.findViewById(2131296359);
        disconnectButton = view.findViewById(2131296391);
        permissionButton = view.findViewById(2131296406);
        connectButton = view.findViewById(2131296408);
        settingsButton = view.findViewById(2131296388);

        disconnectButton.setOnClickListener(this);
        permissionButton.setOnClickListener(this);
        connectButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);

        FragmentActivity activity = requireActivity();
        DeviceAdminHelper adminResourceHelper = new DeviceAdminHelper(activity);
        adminHelper = adminResourceHelper;

        callbackLabel = "CALLBACK - " + DeviceInfo.getAddress();

        updateControlStates();
        // showMessage does nothing until titleText is bound, which makes this the first point
        // where it can post to the UI thread.
        showMessage("");
    }

    /**
     * Registering with the fragment as lifecycle owner ties the callback to this fragment, and the
     * dispatcher removes it when the fragment is destroyed.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    /**
     * Enables or disables back interception and, if a NavigationManager is registered, locks or
     * unlocks its "RIGHT" side only on a real transition tracked by uiLocked. Without a
     * NavigationManager, only the back callback changes. Exceptions are logged instead of thrown.
     */
    final void updateUiLockState(boolean shouldLock) {
        try {
            backPressedCallback.setEnabled(shouldLock);

            NavigationManager navigationManager = (NavigationManager) ServiceLocator.get(NavigationManager.KEY);
            if (navigationManager != null) {
                if (shouldLock) {
                    if (!uiLocked) {
                        navigationManager.lock("RIGHT", "16");
                        uiLocked = true;
                    }
                } else {
                    if (uiLocked) {
                        navigationManager.unlock("RIGHT");
                        uiLocked = false;
                    }
                }
            }
        } catch (Exception e) {
            Logger.info(TAG + ".updateUILockState exception", e);
        }
    }

    /**
     * No-op before onViewCreated, while titleText is still null. Otherwise the message is shown
     * through a runnable on the UI thread, so it can be called from connection callbacks on any
     * thread. requireActivity throws IllegalStateException when detached, and that is logged and
     * dropped.
     */
    final void showMessage(String status) {
        try {
            if (titleText != null) {
                Activity activity = requireActivity();
                ShowMessageRunnable showMessageRunnable = new ShowMessageRunnable(this, status);
                activity.runOnUiThread(showMessageRunnable);
            }
        } catch (IllegalStateException e) {
            Logger.warn(TAG + e.getMessage());
        }
        return;
    }

    /**
     * Returns the pair (status, detail) for three states. Connected gives an empty status and the
     * do-not-dismiss warning. Connecting gives the queueing text, with the count only when above
     * zero: 3 yields "Connecting: Scanned data will be queued 3 scans queued". Any other state
     * gives the pairing instruction.
     */
    private Pair<String, String> buildStatusText() {
        String statusText;
        String detailText = "";
        boolean connected = false;
        if (activeConnection != null) {
            // The result is discarded; the call only throws IllegalStateException if the fragment
            // is detached, before the connection is queried. The same pattern recurs below.
            requireContext();
            connected = activeConnection.isConnected();
        }
        if (connected) {
            detailText = "DO NOT DISMISS THIS SCREEN";
            statusText = "";
        } else {
            boolean connecting = false;
            if (activeConnection != null) {
                requireContext();
                connecting = activeConnection.isConnecting();
            }
            if (connecting) {
                // Reached only when connecting is true, which requires activeConnection to be
                // non-null.
                int queuedCount = activeConnection.getQueuedScanCount();
                String queuedText = queuedCount > 0 ? " " + queuedCount + " scans queued" : "";
                statusText = "Connecting: Scanned data will be queued" + queuedText;
            } else {
                statusText = "Tap to Pair OR Scan the QR code on the Primary Device";
            }
        }
        return new Pair<>(statusText, detailText);
    }

    /**
     * Derives every control's visibility from the shared connection. Connected shows the connected
     * text and Disconnect. Connecting shows the same button labelled Cancel. Idle shows Settings,
     * and Connect appears whenever the connection says it can reconnect. Any exception, such as
     * views not yet bound, is logged and stops the rest of the update.
     */
    final void updateControlStates() {
        try {
            boolean connected = false;
            if (activeConnection != null) {
                requireContext();
                connected = activeConnection.isConnected();
            }

            // Connected text
            connectedText.setVisibility(connected ? View.VISIBLE : View.GONE);
            statusRow.setVisibility(View.VISIBLE);

            boolean connecting = false;
            if (activeConnection != null) {
                requireContext();
                connecting = activeConnection.isConnecting();
            }

            // Disconnect button — visible when connecting or connected
            boolean disconnectVisible = connecting || connected;
            disconnectButton.setVisibility(disconnectVisible ? View.VISIBLE : View.GONE);
            // updateStatusText runs at the end and sets detailText's visibility again from its own
            // rules.
            detailText.setVisibility(disconnectVisible && detailText.getTextSize() > 0 ? View.VISIBLE : View.GONE);
            settingsButton.setVisibility((!connecting && !connected) ? View.VISIBLE : View.GONE);
            if (disconnectButton.getVisibility() == View.VISIBLE) {
                disconnectButton.setText(connecting ? "Cancel" : "Disconnect");
                disconnectButton.setEnabled(true);
            }

            // Connect button — visible when the connection can be reconnected
            connectButton.setVisibility((activeConnection != null) && activeConnection.canReconnect() ? View.VISIBLE : View.GONE);
            connectButton.setEnabled(true);

            Logger.debug(TAG + ".updateControlStates Connected " + connected);

            // Defaults to true, so if the admin check fails the permission prompt stays hidden and
            // the admin status text is shown.
            boolean adminActive = true;
            try {
                adminActive = adminHelper.isAdminActive(requireContext(), AdminReceiver.class);
            } catch (Exception e) {
                Logger.debug(TAG + ".updateControlStates error", e);
            }

            permissionButton.setVisibility(adminActive ? View.GONE : View.VISIBLE);
            permissionsText.setVisibility(adminActive ? View.GONE : View.VISIBLE);
            adminStatusText.setVisibility(adminActive ? View.VISIBLE : View.GONE);

            // Must come last: updateStatusText reads the permission and disconnect buttons'
            // visibility set above.
            updateStatusText();
        } catch (Exception e) {
            Logger.debug(TAG + ".updateControlStates error", e);
        }
    }

    /**
     * Dispatches on the clicked id, matching the four buttons bound in onViewCreated: settings,
     * disconnect, permission and connect.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId != 2131296388) {
            if (viewId != 2131296391) {
                if (viewId != 2131296406) {
                    if (viewId == 2131296408) {
                        // Disabled until the next updateControlStates, which re-enables it, so
                        // repeated taps during a reconnect are ignored.
                        connectButton.setEnabled(false);
                        activeConnection.reconnect();
                    }
                } else {
                    // Reads the previous request time, then stamps the current time as a string. A
                    // stored value of 0 requests the permission at once; any other value shows an
                    // explanation dialog first. onResume clears the stamp once admin is active.
                    long lastRequested = new SharedPrefsStore().getLong(
                            getContext(), "permissions_last_requested");
                    Context context = getContext();
                    DateUtils dateUtils1 = new DateUtils();
                    String now = Long.valueOf(System.currentTimeMillis()).toString();
                    SharedPreferences.Editor editor = context.getSharedPreferences(SharedPrefsStore.PREFS_NAME, Context.MODE_PRIVATE).edit();
                    editor.putString("permissions_last_requested", now);
                    editor.apply();
                    if (lastRequested == 0) {
                        requestAdminPermission();
                    } else {
                        String message = getString(2131886083);
                        DialogHelper.showDialog(requireContext(), "", message, "OK", (dialog, which) -> {
                            requestAdminPermission();
                        }, null, null, null, null, null);
                    }
                }
            } else {
                // Stays disabled while the confirmation is open; "No" re-enables it, and "Yes" is
                // handled by DisconnectConfirmListener.
                disconnectButton.setEnabled(false);
                Context context = requireContext();
                DialogHelper.showDialog(
                        context,
                        "Confirm",
                        "Are you sure you want to disconnect the peripheral device?",
                        "Yes", new DisconnectConfirmListener(this),
                        "No", (dialog, id) -> {
                            disconnectButton.setEnabled(true);
                        },
                        null, null, null);
            }
        } else {
            // Opens PreferencesActivity through the application context with explicit flags, then
            // finishes the hosting activity. Failures are only logged.
            try {
                Intent intent = new Intent(requireActivity(), PreferencesActivity.class);
                intent.setFlags(277348356);
                intent.putExtra("SHOW_SETTINGS", true);
                requireActivity().getApplicationContext().startActivity(intent);
                requireActivity().finish();
            } catch (Exception e) {
                Logger.debug(TAG + ".onClick error", e);
            }
        }
    }

    /**
     * Enables the admin receiver component if it is not enabled yet, then prepares and requests
     * device-admin permissions on the hosting activity. getActivity and getContext may return null
     * here when detached.
     */
    final void requestAdminPermission() {
        if (!adminHelper.isAdminComponentEnabled(getContext(), AdminReceiver.class)) {
            DeviceAdminHelper adminResourceHelper = adminHelper;
            FragmentActivity activity = getActivity();
            adminResourceHelper.enableAdminComponent(activity, AdminReceiver.class);
        }
        DeviceAdminHelper adminResourceHelper2 = adminHelper;
        FragmentActivity activity2 = getActivity();
        DeviceAdminHelper.prepare(activity2);
        adminResourceHelper2.requestPermissions(activity2);
    }

    /**
     * Static so it works without a fragment instance. It disconnects the shared connection but
     * keeps the reference, so a later canReconnect check can still offer Connect.
     */
    static void stopPairing() {
        if (activeConnection != null) {
            activeConnection.disconnect();
        }
    }

    /**
     * Scan listener callback registered through ScanPlugin in onStart. The new value must be a
     * Bundle carrying the scan keys. Null data is ignored, and a cast or lookup failure is logged
     * instead of thrown.
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        Logger.info(TAG + ".Scan Observer update");

        try {
            Bundle bundle = (Bundle) evt.getNewValue();
            String scannedData = bundle.getString("scan_data");
            String scanType = bundle.getString("scan_data_type");
            String scanSymbology = bundle.getString("scan_symbology");
            String slSymbology = bundle.getString("scan_taltelor_symbology");
            Logger.info(TAG + ".Scan Observer data = " + scannedData + " type "
                    + scanType + " Symbology " + scanSymbology + " sl_Symbology " + slSymbology);

            if (scannedData == null) {
                return;
            }
            processScan(scannedData, scanSymbology, slSymbology);
            return;
        } catch (Exception e) {
            Logger.info(TAG + ".Scan Observer error ", e);
        }
        return;
    }

    /**
     * Handles a scan on one of two paths. While the shared connection is connected or connecting,
     * the data is sent over it if it is ready to scan; otherwise it is dropped with a message.
     * When there is no live connection, the data is treated as a pairing barcode.
     */
    private void processScan(String scannedData, String scanSymbology, String slSymbology) {
        try {
            // Existing connection: inject scan data directly
            if (activeConnection != null) {
                requireContext();
                boolean active = activeConnection.isConnected();
                if (!active) {
                    requireContext();
                    active = activeConnection.isConnecting();
                }
                if (active) {
                    requireContext();
                    if (!activeConnection.isReadyToScan()) {
                        showMessage("Not yet ready to scan");
                        return;
                    }
                    requireContext();
                    activeConnection.sendScan(scannedData, scanSymbology, slSymbology);
                    Activity activity = requireActivity();
                    ScanSentRunnable scanSentRunnable = new ScanSentRunnable(this, scannedData);
                    activity.runOnUiThread(scanSentRunnable);
                    return;
                }
            }

            // New connection: parse the pairing barcode
            PeripheralConnection newConnection = null;
            // ConnectCommandParser maps the text to a target; only bluetooth and tcp produce a
            // connection, and anything else is rejected as an invalid barcode.
            if (ConnectCommandParser.Target.bluetooth == ConnectCommandParser.parse(scannedData)) {
                newConnection = new BluetoothPeripheralConnection(scannedData);
            } else if (ConnectCommandParser.Target.tcp == ConnectCommandParser.parse(scannedData)) {
                newConnection = new TcpPeripheralConnection(scannedData);
            }

            if (newConnection == null) {
                showMessage("Invalid Pairing Barcode");
                return;
            }

            // An existing idle connection is closed before being replaced, so only one connection
            // stays open and the listener points at the new one.
            if (activeConnection != null) {
                activeConnection.close(requireContext());
            }
            activeConnection = newConnection;
            connectToPeripheral();
            // Recorded after the connect attempt starts; onSaveInstanceState persists it for
            // replay in onResume.
            pairingBarcode = scannedData;
            Activity activity = requireActivity();
            PairingStartedRunnable pairingStartedRunnable = new PairingStartedRunnable(this, scannedData);
            activity.runOnUiThread(pairingStartedRunnable);

        } catch (Exception e) {
            Logger.debug(TAG + ".processPeripheralScan error", e);
        }
    }

    /**
     * Applies buildStatusText to the views. The status line is hidden while the permission button
     * is showing. The detail line copies the disconnect button's visibility and text colour, so it
     * appears only when connecting or connected. It touches views, so it must run on the UI
     * thread.
     */
    final void updateStatusText() {
            Pair<String, String> textPair = buildStatusText();
            String statusText = textPair.first;
            String detailText = textPair.second;
            this.statusText.setText(statusText);
            boolean statusVisible = !HexStrings.isNullOrEmpty(statusText)
                    && (permissionButton.getVisibility() != View.VISIBLE);
            this.statusText.setVisibility(statusVisible ? View.VISIBLE : View.GONE);
            if (HexStrings.isNullOrEmpty(detailText)) {
                this.detailText.setVisibility(View.GONE);
            } else {
                this.detailText.setVisibility(disconnectButton.getVisibility());
                this.detailText.setTextColor(disconnectButton.getCurrentTextColor());
                this.detailText.setText(detailText);
            }
    }

    /**
     * Registers the NFC broadcast observer and the scan listener, and turns off NFC reader mode
     * when the device has an adapter. An already connected shared connection only gets this
     * fragment reattached as its listener. In every other case, connectToPeripheral runs, which
     * also starts the Apdu service.
     */
    @Override
    public void onStart() {
        super.onStart();
        Logger.debug(TAG + ".onStart");

        nfcEvents.register(requireContext().getApplicationContext(), new IntentFilter("NFC_EVENTS_NDEF_MESSAGE_SENT"));
        nfcEvents.addObserver(this);

        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(requireContext());
        this.nfcAdapter = nfcAdapter;
        // Devices without NFC have no adapter
        if (nfcAdapter != null) {
            nfcAdapter.disableReaderMode(requireActivity());
        }

        ScanPlugin scanManager = (ScanPlugin) ServiceLocator.get(ScanPlugin.SERVICE_KEY);
        if (scanManager != null) {
            scanManager.addScanListener(this);
        }

        if ((activeConnection != null)) {
            activeConnection.setListener(this);
            requireContext();
            if (activeConnection.isConnected()) {
                return;
            }
        }

        connectToPeripheral();
    }

    /**
     * Stops the manager's connections, attaches this fragment to the shared connection and starts
     * it, then resets the scanner. It also rebuilds the callback label and starts
     * ConnectorApduService with it, even when there is no connection, so NFC pairing can begin.
     */
    private void connectToPeripheral() {
        if (connectionManager != null) {
            connectionManager.stopConnections();
        }
        if ((activeConnection != null)) {
            activeConnection.setListener(this);
            // getContext can be null if the fragment is detached by the time this runs.
            activeConnection.connect(getContext());
        }
        ScannerController scannerController = (ScannerController) ServiceLocator.get(ScannerController.KEY);
        if (scannerController != null) {
            scannerController.reset();
        }
        callbackLabel = "CALLBACK - " + DeviceInfo.getAddress();
        ConnectorApduService.start(requireContext(), callbackLabel);
    }

    /**
     * Undoes onStart's registrations and suspends the shared connection. The Apdu service keeps
     * running only when a connection exists but is not connected. It is stopped when connected or
     * when there is no connection at all.
     */
    @Override
    public void onStop() {
        super.onStop();
        Logger.debug(TAG + ".onStop");
        nfcEvents.unregister(requireContext().getApplicationContext());
        scanEvents.unregister(requireContext().getApplicationContext());
        ScanPlugin scanManager = (ScanPlugin) ServiceLocator.get(ScanPlugin.SERVICE_KEY);
        if (scanManager != null) {
            scanManager.removeScanListener(this);
        }
        if ((activeConnection != null)) {
            activeConnection.suspend();
            requireContext();
            if (!activeConnection.isConnected()) {
                ConnectorApduService.start(requireContext(), callbackLabel);
                return;
            }
        }
        ConnectorApduService.stop(requireContext());
    }

    /**
     * Reacts to the NFC broadcast only while the Apdu service is running and no connection is up
     * or in progress. The event is turned into a synthetic pairing scan: a callbackLabel of
     * "CALLBACK - abc" becomes "CONNECT TO - abc" and goes through processScan like a scanned
     * barcode.
     */
    @Override
    public void update(Observable o, Object arg) {
        try {
            if (o == nfcEvents && arg != null) {
                Intent intent = (Intent) arg;
                Logger.debug(TAG + ".handleNfcEvents");

                if (ConnectorApduService.isServiceStopped()) {
                    Logger.debug(
                            TAG
                                    + ".handleNfcEvents ConnectorApduService is stopped, NFC events ignored");
                } else if ((intent != null)
                        && (intent.getAction() != null)
                        && (intent
                        .getAction()
                        .contentEquals("NFC_EVENTS_NDEF_MESSAGE_SENT"))) {
                    if (activeConnection != null) {
                        requireContext();
                        if (activeConnection.isConnected()) {
                            return;
                        }
                        requireContext();
                        if (activeConnection.isConnecting()) {
                            return;
                        }
                    }
                    processScan(
                            "CONNECT TO - "
                                    + callbackLabel
                                    .replace("CALLBACK - ", "")
                                    .trim(),
                            "",
                            "");
                }
            }
        } catch (Exception e) {
            String message = e.getMessage();
            Logger.warn(TAG + " Error in inject service observer " + message);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    /**
     * Refreshes controls and clears the permission timestamp once admin is active, so a later
     * request skips the explanation dialog. Resume action: with a shared connection, it reconnects
     * only if the saved flag says connected and the connection allows it. With no connection, it
     * replays a restored barcode through processScan. Otherwise it just starts the Apdu service.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.debug(TAG + ".onResume");
        updateControlStates();
        if (adminHelper.isAdminActive(requireContext(), AdminReceiver.class)) {
            SharedPrefsStore preferenceManager = new SharedPrefsStore();
            Context context = getContext();
            SharedPreferences sharedPreferences = context.getSharedPreferences(SharedPrefsStore.PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove("permissions_last_requested");
            editor.apply();
        }

        resumed = true;

        if ((activeConnection != null)) {
            // Reconnects only when the saved state said connected. peripheralConnected is set by
            // onCommsStatusChanged on connect and disconnect and by onViewStateRestored.
            if (peripheralConnected && activeConnection.canReconnect()) {
                activeConnection.reconnect();
            }
        } else if (peripheralConnected && !HexStrings.isNullOrEmpty(pairingBarcode)) {
            processScan(pairingBarcode, "", "");
        } else {
            ConnectorApduService.start(requireContext(), callbackLabel);
        }

        showMessage("");
    }

    /**
     * Only request code 1000 is forwarded to the shared connection, together with the hosting
     * activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int REQUEST_CODE_PERMISSIONS = 1000;
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            Logger.debug(TAG + ".onRequestPermissionsResult");
            if ((activeConnection != null)) {
                activeConnection.onPermissionsResult(requireActivity());
            }
        }
    }

    /**
     * Handles status strings from the connection. CONNECTED sets peripheralConnected and stops the
     * Apdu service. Any other status restarts the service, and only DISCONNECTED clears the flag.
     * Example: "CONNECTING" first leaves commsConnected false and starts the service; the switch
     * then sets commsConnected true, and the UI gets locked.
     */
    @Override
    public final void onCommsStatusChanged(String status, String message) {
        try {
            commsConnected = status.contentEquals("CONNECTED");
            if (commsConnected) {
                Logger.info(TAG + ".onCommsStatusChanged connected disabling the Apdu service");
                peripheralConnected = true;
                ConnectorApduService.stop(requireContext());
            } else {
                Logger.info(TAG + ".onCommsStatusChanged not connected enabling the Apdu service");
                if (status.contentEquals("DISCONNECTED")) {
                    peripheralConnected = false;
                }
                ConnectorApduService.start(requireContext(), callbackLabel);
            }

            // A string switch compiled to hashCode cases, each guarded by equals. It makes
            // CONNECTING count as connected for the lock decision below.
            switch (status.hashCode()) {
                case -2087582999:
                    String CONNECTED = "CONNECTED";
                    if (status.equals(CONNECTED)) {
                        commsConnected = true;
                        break;
                    }
                case -290559304:
                    String CONNECTING = "CONNECTING";
                    if (status.equals(CONNECTING)) {
                        commsConnected = true;
                        break;
                    }
                case 935892539:
                    String DISCONNECTED = "DISCONNECTED";
                    if (status.equals(DISCONNECTED)) {
                        commsConnected = false;
                        break;
                    }
            }

            try {
                requireActivity().runOnUiThread(() -> {
                    updateControlStates();
                });
            } catch (Exception e) {
                Logger.debug(TAG + ".updateScanCommsState error", e);
            }

            showMessage(message);
            // Non-short-circuit OR; the result goes into a final local so the lambda can capture
            // it for the UI-thread call.
            boolean lockUi = commsConnected | status.contentEquals("CONNECTING");
            requireActivity().runOnUiThread(() -> updateUiLockState(lockUi));

        } catch (Exception e) {
            Logger.info(TAG + ".onCommsStatusChanged error", e);
        }
    }

    /**
     * Logs the message and posts a controls refresh to the UI thread; a detached fragment makes
     * requireActivity throw, and that is logged.
     */
    @Override
    public final void onMessageReceived(String message) {
        try {
            Logger.debug(TAG + ".onMessageReceived [" + message + "]");
            Activity activity = requireActivity();
            PairingControlsUpdateRunnable messageReceivedRunnable = new PairingControlsUpdateRunnable(this);
            activity.runOnUiThread(messageReceivedRunnable);
        } catch (Exception e) {
            Logger.error(TAG + ".onMessageReceived error", e);
        }
    }

    /**
     * Shows the error, restarts the Apdu service so NFC pairing is available again, and posts a UI
     * update. requireContext failures are logged as activity-not-ready.
     */
    @Override
    public final void onClientConnectFailed(String errorMessage) {
        showMessage(errorMessage);
        try {
            ConnectorApduService.start(requireContext(), callbackLabel);
            Activity activity = requireActivity();
            ConnectFailedRunnable connectFailedRunnable = new ConnectFailedRunnable(this);
            activity.runOnUiThread(connectFailedRunnable);
        } catch (Exception e) {
            Logger.error(TAG + ".onClientConnectFailed activity not ready", e);
        }
    }

    @Override
    public final void onStatusMessage(String status) {
        showMessage(status);
    }

    /**
     * Disconnects the shared connection, if there is one, without clearing the reference, just
     * like stopPairing.
     */
    static void stopPairingAlt() {
        if (activeConnection != null) {
            activeConnection.disconnect();
        }
    }
}

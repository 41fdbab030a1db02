/*
 * Shows a QR code that a primary device scans to connect to this device through one Bluetooth LE
 * GATT server shared by every instance, and tracks that link, the Bluetooth adapter state, NFC
 * tags and incoming messages. onViewCreated binds the views, makes this fragment the server's
 * listener, initializes the server, starts the inject service and draws the QR code. onStart
 * registers three broadcast observers and either hands a pending NDEF text to a background task or
 * reopens the server and advertises; onStop unregisters them. Server callbacks update the
 * connected flag, which updateControls turns into view visibility. View work from other threads is
 * posted with runOnUiThread.
 */
package o;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.taltelor.android.receivers.AdminReceiver;
import com.taltelor.device.plugins.generic.AccessibilityInputInjection;
import com.taltelor.evolve.R;
import com.taltelor.evolve.ui.settings.PreferencesActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Timer;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import core.ServiceLocator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PeripheralConnectFragment extends Fragment implements View.OnClickListener, Observer, BleGattServer.ConnectionListener {

    /**
     * The shared server taken from BleGattServer.instance in the constructor, so every fragment
     * holds the same object and sees the same connection.
     */
    final BleGattServer peripheral;

    TextView connectToText;
    private ImageView qrImageView;
    TextView statusText;
    TextView detailText;
    TextView instructionText;
    Button disconnectButton;
    private Button permissionsButton;
    private Button retryButton;
    private Button cancelButton;
    private Button settingsButton;

    private TextView permissionsHint;
    private View loadingView;

    BluetoothAdapter bluetoothAdapter;

    private PermissionChecker permissions;

    /**
     * Each observer is registered in onStart and unregistered in onStop; update tells them apart
     * by identity, not by intent action.
     */
    private BroadcastObserver barcodeEvents = new BroadcastObserver();
    private BroadcastObserver bluetoothStateEvents = new BroadcastObserver();
    private BroadcastObserver nfcEvents = new BroadcastObserver();
    /**
     * Holds the configured injection mode, or "" when the setting is null or empty, so the
     * contentEquals check in requestPermissions never sees null.
     */
    private String injectionMode;

    /**
     * Text encoded in the QR code; loadQrCode draws nothing while it is null or empty.
     */
    String qrContent;
    final String TAG = this.getClass().getSimpleName();
    /**
     * True only between onResume and onPause; decides whether an incoming scan is shown on screen
     * or passed to the ValueListener.
     */
    private boolean resumed;
    /**
     * Mirrors the server's link: set from isConnected in onViewCreated, from
     * onConnectionStateChanged, and cleared when Bluetooth turns off; updateControls reads it for
     * every visibility choice.
     */
    boolean connected = false;

    public PeripheralConnectFragment() {
        // One BleGattServer is shared by all instances of this fragment. The first fragment
        // creates it and later ones reuse it, so the connection state outlives any single
        // fragment.
        if (BleGattServer.instance == null) {
            BleGattServer.instance = new BleGattServer();
        }
        peripheral = BleGattServer.instance;
        injectionMode = "";
        resumed = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Logger.info(TAG + ".onSaveInstanceState");
        super.onSaveInstanceState(outState);

        // clear connection state and MAC barcode
        new SharedPrefsStore();
        SharedPreferences prefs = requireContext().getApplicationContext().getSharedPreferences(SharedPrefsStore.PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("peripheral_connected");
        editor.apply();

        prefs = requireContext().getApplicationContext().getSharedPreferences(SharedPrefsStore.PREFS_NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.remove("peripheral_connection_barcode");
        editor.apply();

        prefs = requireContext().getApplicationContext().getSharedPreferences(SharedPrefsStore.PREFS_NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.remove("peripheral_last_saved_connection");
        editor.apply();

    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        Logger.info(TAG + ".onViewStateRestored");

        super.onViewStateRestored(savedInstanceState);

        // clear connection state and MAC barcode
        new SharedPrefsStore();
        SharedPreferences prefs = requireContext().getApplicationContext().getSharedPreferences(SharedPrefsStore.PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("peripheral_connected");
        editor.apply();

        prefs = requireContext().getApplicationContext().getSharedPreferences(SharedPrefsStore.PREFS_NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();
        editor.remove("peripheral_connection_barcode");
        editor.apply();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.info(TAG + ".onCreateView");
        return inflater.inflate(R.layout.fragment_peripheral_connect, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Logger.info(TAG + ".onViewCreated");

        super.onViewCreated(view, savedInstanceState);

        qrImageView = view.findViewById(R.id.qrcode);
        statusText = view.findViewById(R.id.statusText);
        permissionsHint = view.findViewById(R.id.permissionsHint);
        instructionText = view.findViewById(R.id.instructionText);
        detailText = view.findViewById(R.id.detailText);
        disconnectButton = view.findViewById(R.id.disconnectButton);
        permissionsButton = view.findViewById(R.id.permissionsButton);
        cancelButton = view.findViewById(R.id.cancelButton);
        retryButton = view.findViewById(R.id.retryButton);
        settingsButton = view.findViewById(R.id.settingsButton);
        connectToText = view.findViewById(R.id.connectToText);

        disconnectButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        permissionsButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);

        // The server keeps a single listener, so callbacks go to the fragment whose view was
        // created most recently.
        peripheral.listener = this;

        loadingView = view.findViewById(R.id.loading);

        Context context = requireActivity();
        permissions = new PermissionChecker(context);

        String injectionMode = EvolveConfig.getInstance().getString("[defaults]bluetooth_injection");

        this.injectionMode = HexStrings.isNullOrEmpty(injectionMode) ? "" : injectionMode;

        peripheral.initialize(requireActivity().getApplication());

        // deviceName is read after initialize; for a device name "scanner1" loadQrCode encodes
        // "CONNECT TO - SCANNER1", because it trims and upper-cases the text.
        qrContent = "CONNECT TO - " + BleGattServer.deviceName;

        // Taken from the server because an earlier fragment may already have left it connected.
        this.connected = peripheral.isConnected();

        // Sends the INITIALIZE action with an empty bundle to the inject service;
        // reconnectPeripheral repeats this call.
        ServiceLauncher.startServiceWithExtras(context.getApplicationContext(), BTBarcodeInjectService.class, "com.taltelor.device.evolve.bt.BTBarcodeInjectService.INITIALIZE", new Bundle(), PreferencesActivity.class);

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (!bluetoothAdapter.isEnabled()) {
            showStatus("Bluetooth is not enabled");
        }
        loadQrCode();
        updateControls();
        showStatus("");
    }

    private void loadQrCode() {
        // On null or empty content the image view keeps whatever bitmap it already had.
        if (HexStrings.isNullOrEmpty(qrContent)) {
            return;
        }
        QRCodeWriter writer = new QRCodeWriter();

        try {
            HashMap<EncodeHintType, String> hintMap = new HashMap<>();
            // Asks for a one-module quiet zone around the code instead of ZXing's default of four.
            hintMap.put(EncodeHintType.MARGIN, "1");

            BitMatrix result = writer.encode(qrContent
                            .trim()
                            .toUpperCase(),
                    BarcodeFormat.QR_CODE,
                    256,
                    256,
                    hintMap);

            // A WriterException skips this and the setImageBitmap call, leaving the previous image
            // and only logging the error.
            Bitmap qrResult = BitmapRenderer.toBitmap(result);

            qrImageView.setImageBitmap(qrResult);
        } catch (WriterException ex) {
            Logger.error(TAG + ".setOwnMacBarcode", ex);
        }
    }

    /**
     * Posts the text to the UI thread through StatusRunnable; does nothing before the views are
     * bound, and when the fragment is detached requireActivity throws IllegalStateException, which
     * is logged instead of crashing the caller.
     */
    final void showStatus(final String text) {
        try {
            if (statusText != null) {
                // ensure UI thread
                requireActivity().runOnUiThread(new StatusRunnable(this, text));
            }
        } catch (IllegalStateException ex) {
            Logger.error(TAG + ex.getMessage());
        }
    }

    /**
     * Touches views directly, so it must run on the UI thread after onViewCreated; callers on
     * other threads wrap it in runOnUiThread. When connected it shows connectToText, the
     * disconnect and cancel buttons and hides settings and the QR code; when not connected it does
     * the reverse.
     */
    final void updateControls() {
        // The retry button is always hidden here; displayRetry only controls whether the QR code
        // is hidden.
        retryButton.setVisibility(View.GONE);
        // for QR code MAC display connect option of primary device
        connectToText.setVisibility(this.connected ? View.VISIBLE : View.GONE);

        loadingView.setVisibility(View.VISIBLE);

        // for QR code MAC display disconnect option of primary device
        disconnectButton.setVisibility(this.connected ? View.VISIBLE : View.GONE);
        // Copies the settings button's colour list, so a disconnect button greyed by onClick
        // regains its normal colours.
        disconnectButton.setTextColor(settingsButton.getTextColors());
        disconnectButton.setEnabled(this.connected);

        // for QR code MAC display cancel ability along with primary disconnect button
        cancelButton.setVisibility(this.connected ? View.VISIBLE : View.GONE);

        boolean displayRetry = false;
        boolean permissionsNeeded = false;
        boolean bluetoothEnabled = true;
        // If either check throws, the defaults stand: permissions count as granted and Bluetooth
        // as enabled.
        try {
            permissionsNeeded = !hasRequiredPermissions();
            bluetoothEnabled = bluetoothAdapter.isEnabled();
        } catch (Exception ex) {
            Logger.warn(TAG + ".updateControlStates error", ex);

        }

        // Example: Bluetooth off, permissions granted, not connected, qrContent set gives
        // displayRetry true and therefore displayQr false.
        displayRetry = displayRetry || !bluetoothEnabled;
        displayRetry = displayRetry || permissionsNeeded;

        // only display QR code when not connected and valid MAC exists
        boolean displayQr = !displayRetry && !this.connected && !HexStrings.isNullOrEmpty(qrContent);

        // don't give an opportunity to enter settings when already connected
        settingsButton.setVisibility(!this.connected ? View.VISIBLE : View.GONE);

        // QR visibility - do not show when still in disconnect view
        qrImageView.setVisibility(displayQr ? View.VISIBLE : View.GONE);

        // permissions related items will only show
        // if run-time permissions are needed
        permissionsButton.setVisibility(permissionsNeeded ? View.VISIBLE : View.GONE);
        permissionsHint.setVisibility(permissionsNeeded ? View.VISIBLE : View.GONE);

        instructionText.setVisibility(View.VISIBLE);

        String value = String.valueOf(detailText.getText());
        // Detail text is shown only when it holds non-blank text and no permissions are missing.
        detailText.setVisibility(value != null && !HexStrings.isNullOrEmpty(value.trim()) && !permissionsNeeded ? View.VISIBLE : View.GONE);
    }

    private boolean hasRequiredPermissions() {
        // True only when the device admin for AdminReceiver is active and the
        // AccessibilityInputInjection service is enabled; either missing makes it false.
        return permissions.isAdminActive(requireContext(), AdminReceiver.class) && PermissionChecker.isAccessibilityEnabled(requireActivity(), AccessibilityInputInjection.class);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.disconnectButton: {

                // disable disconnect button
                disconnectButton.setEnabled(false);
                // The colour is saved before greying, and RestoreColorListener receives it for the
                // "No" choice; "Yes" goes to DisconnectConfirmListener.
                int color = disconnectButton.getCurrentTextColor();
                disconnectButton.setTextColor(Color.GRAY);

                DialogHelper.showDialog(requireContext(),
                        "Confirm",
                        "Are you sure you want to disconnect the primary device?",
                        "Yes",
                        new DisconnectConfirmListener(PeripheralConnectFragment.this),
                        "No",
                        new RestoreColorListener(PeripheralConnectFragment.this, color),
                        null,
                        null,
                        null);
                break;
            }
            case R.id.cancelButton: {
                // close screen
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
                break;
            }
            case R.id.permissionsButton: {
                // check if permissions requested before
                // store timestamp if first time
                // display alert to requester if not first occurrence
                long requestCount = new SharedPrefsStore().getLong(getContext(), "permissions_last_requested");

                Context context = this.getContext();
                new SharedPrefsStore();
                SharedPreferences prefs = context.getSharedPreferences(SharedPrefsStore.PREFS_NAME, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // The current time is written before the branch, so only the first tap requests
                // permissions directly; later taps show the retry alert until onResume removes the
                // key once the admin is active.
                editor.putString("permissions_last_requested", Long.valueOf(System.currentTimeMillis()).toString());
                editor.apply();

                if (requestCount == 0) {
                    requestPermissions();
                } else {
                    // The alert's OK choice is handled by PermissionsDismissListener.
                    DialogHelper.showDialog(this.requireContext(), "", getString(R.string.permissions_retry_alert), "OK", new PermissionsDismissListener(PeripheralConnectFragment.this), null, null, null, null, null);
                }

                break;
            }
            case R.id.settingsButton: {
                Intent i = new Intent(requireActivity(), PreferencesActivity.class);
                i.setFlags(277348356);
                i.putExtra("SHOW_SETTINGS", true);
                // Starts PreferencesActivity from the application context with SHOW_SETTINGS true,
                // then finishes the hosting activity.
                requireActivity().getApplicationContext().startActivity(i);

                requireActivity().finish();
                break;
            }
        }
    }

    /**
     * In generic mode, when accessibility is still off, shows a note first; the dialog does not
     * block, so the steps below run at once. If requestAdmin with the context returns false it is
     * tried again with the activity, then accessibility settings are opened.
     */
    final void requestPermissions() {

        if (!PermissionChecker.isAccessibilityEnabled(requireActivity(), AccessibilityInputInjection.class)) {
            if (injectionMode.contentEquals("generic")) {
                DialogHelper.showDialog(this.requireContext(), "", getString(R.string.evolve_device_generic_injection_note), "OK", new GenericDismissListener(PeripheralConnectFragment.this), null, null, null, null, null);
            }
        }

        // request device admin, then open accessibility settings
        if (!permissions.requestAdmin(getContext(), AdminReceiver.class)) {
            permissions.requestAdmin(getActivity(), AdminReceiver.class);
        }

        FragmentActivity activity = getActivity();
        PermissionChecker.openAccessibilitySettings(activity);
        permissions.enableAccessibility(activity);
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.info(TAG + ".onStart");

        nfcEvents.register(requireContext().getApplicationContext(), new IntentFilter("NFC_EVENTS_NDEF_MESSAGE_SENT"));
        nfcEvents.addObserver(this);

        // listen for text injection service status messages
        barcodeEvents.register(requireContext().getApplicationContext(), new IntentFilter("com.taltelor.device.evolve.bt.BTBarcodeInjectService.BROADCASTEVENT"));
        barcodeEvents.addObserver(this);

        // Registered on the application context, matching the unregister calls in onStop.
        bluetoothStateEvents.register(requireContext().getApplicationContext(), new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        bluetoothStateEvents.addObserver(this);

        if (!bluetoothAdapter.isEnabled()) {
            showStatus("Bluetooth is not enabled");
        } else {
            // look for any pending NDEF message and check whether the NDEF
            // tag has been read
            Intent intent = requireActivity().getIntent();
            String readText = null;
            if (intent != null && NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction())) {
                Parcelable[] ndefParcelableMsgs = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
                if (ndefParcelableMsgs != null) {
                    // Every parcelable in the extra is cast to NdefMessage.
                    List<NdefMessage> ndefMsgs = new ArrayList();
                    for (Parcelable parcelable : ndefParcelableMsgs) {
                        ndefMsgs.add((NdefMessage) parcelable);
                    }

                    // parse the records of the first NDEF message only
                    StringBuilder buf = new StringBuilder();
                    NdefRecord[] ndefRecords = ndefMsgs.get(0).getRecords();

                    List<Object> recordTextList = new ArrayList();
                    for (NdefRecord ndefRecord : ndefRecords) {

                        // Well-formed records are parsed to text and the rest wrapped in
                        // FallbackRecord; both are read back through TextPayload.getText.
                        if (TextRecordParser.isWellFormed(ndefRecord)) {
                            recordTextList.add(TextRecordParser.parse(ndefRecord));
                        } else {
                            recordTextList.add(new FallbackRecord(ndefRecord));
                        }
                    }
                    int i = 0;
                    for (i = 0; i < recordTextList.size(); i++) {
                        // Example: records "abc" and "def" build "abc\ndef\n", which is trimmed to
                        // "abc\ndef".
                        buf.append(((TextPayload) recordTextList.get(i)).getText()).append("\n");
                    }
                    String readMessage = buf.toString();
                    Logger.debug(TAG + " NFC Read message is " + buf);

                    readText = readMessage.trim();
                }
            }

            // When the NFC task has started, this skips reopening the server and advertising here.
            if (handleNfcMessage(readText)) return;

            if (!peripheral.isServerOpen()) {
                this.reconnectPeripheral();
            }

            peripheral.startAdvertising();
        }
    }

    /**
     * Returns true only when the text is non-empty, no primary device is connected and permissions
     * are granted, after starting NfcMessageTask on a new thread. Every other case returns false
     * so onStart goes on to advertise; null or empty text returns false without a status.
     */
    final boolean handleNfcMessage(final String readText) {
        if (!HexStrings.isNullOrEmpty(readText)) {
            if (peripheral.isConnected()) {
                Logger.debug(TAG + "Primary device is already connected, NFC initialization ignored");
                showStatus("Already connected, NFC initialization ignored");
                return false;
            }

            if (!hasRequiredPermissions()) {
                Logger.debug(TAG + "Primary device is already connected, NFC initialization ignored");
                showStatus("Grant permissions before using NFC");
                return false;
            }

            new Thread(new NfcMessageTask(this, readText)).start();
            return true;
        }
        return false;
    }

    final void reconnectPeripheral() {
        // Advertising starts only when initialize returns true, and under the server's lock, the
        // same lock onRequestPermissionsResult uses around advertising.
        if (peripheral.initialize(requireActivity().getApplication())) {
            synchronized (peripheral) {
                peripheral.startAdvertising();
            }
        }

        ServiceLauncher.startServiceWithExtras(requireContext().getApplicationContext(), BTBarcodeInjectService.class, "com.taltelor.device.evolve.bt.BTBarcodeInjectService.INITIALIZE", new Bundle(), PreferencesActivity.class);

        // Redraws the QR code from the unchanged qrContent.
        loadQrCode();
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.info(TAG + ".onStop");

        nfcEvents.unregister(requireContext().getApplicationContext());
        barcodeEvents.unregister(requireContext().getApplicationContext());
        bluetoothStateEvents.unregister(requireContext().getApplicationContext());
    }

    @Override
    public void update(Observable o, Object msg) {
        try {

            if (o == barcodeEvents && msg != null) {
                Intent intent = (Intent) msg;

                String message = intent.getStringExtra("com.taltelor.device.evolve.bt.BTBarcodeInjectService.BROADCASTEVENT.MESSAGE");

                requireActivity().runOnUiThread(() -> {
                    showStatus(message);
                });

                return;
            }

            if (o == bluetoothStateEvents && msg != null) {
                Intent intent = (Intent) msg;
                handleBluetoothStateChange(intent);
                return;
            }

        } catch (Exception ex) {
            Logger.error(TAG + " Error in inject service observer " + ex.getMessage());
        }
    }

    /**
     * Off disconnects a connected device, stops the server, clears connected and refreshes the
     * controls; On reconnects and refreshes. The turning states only set a status, and any other
     * value, including the ERROR default, is ignored.
     */
    private void handleBluetoothStateChange(Intent intent) {
        final String action = intent.getAction();

        if (action != null && action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
            final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            switch (state) {
                case BluetoothAdapter.STATE_OFF:
                    if (connected && peripheral != null) {
                        peripheral.disconnect();
                    }
                    peripheral.stopServer();
                    connected = false;
                    requireActivity().runOnUiThread(this::updateControls);
                    showStatus("Bluetooth off");
                    break;

                case BluetoothAdapter.STATE_TURNING_OFF:
                    showStatus("Turning Bluetooth off...");
                    break;

                case BluetoothAdapter.STATE_ON:
                    showStatus("Bluetooth on");
                    this.reconnectPeripheral();
                    requireActivity().runOnUiThread(this::updateControls);
                    break;

                case BluetoothAdapter.STATE_TURNING_ON:
                    showStatus("Turning Bluetooth on...");
                    break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        resumed = false;

        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this.requireContext().getApplicationContext());
        if (nfcAdapter != null && nfcAdapter.isEnabled()) {
            // Disable reader mode
            nfcAdapter.disableReaderMode(requireActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.info(TAG + ".onResume");

        // update in case permissions have changed
        updateControls();

        // Once the admin is active the stored request time is removed, so the next permissions tap
        // requests directly again.
        if (permissions.isAdminActive(this.requireContext(), AdminReceiver.class)) {
            new SharedPrefsStore();
            SharedPreferences prefs = this.getContext().getSharedPreferences(SharedPrefsStore.PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            // remove timestamp from last request to reset counter
            editor.remove("permissions_last_requested");
            editor.apply();
        }

        resumed = true;

        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this.requireContext().getApplicationContext());
        if (nfcAdapter != null && nfcAdapter.isEnabled()) {
            // Reader mode covers NFC-A, B, F and V tags and passes no extras bundle; it stays on
            // until onPause.
            nfcAdapter.enableReaderMode(requireActivity(), new ReaderModeCallback(PeripheralConnectFragment.this),
                    NfcAdapter.FLAG_READER_NFC_A |
                            NfcAdapter.FLAG_READER_NFC_B |
                            NfcAdapter.FLAG_READER_NFC_F | NfcAdapter.FLAG_READER_NFC_V, null);
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only this request code is handled; the server is initialized and advertising started
        // under its lock whatever grantResults holds.
        if (requestCode == 1000) {
            Logger.info(TAG + ".onRequestPermissionsResult");

            peripheral.initialize(requireActivity().getApplication());

            synchronized (peripheral) {
                peripheral.startAdvertising();
            }
        }
    }

    @Override
    public final void onMessageReceived(final String message) {
        ValueListener valueListener = (ValueListener) ServiceLocator.get(ValueListener.KEY);

        String payload = "";
        MessageParser.MessageType messageType = MessageParser.messageType(message);

        switch (messageType) {
            case INFO: {
                this.showStatus("");

                // send the device name repeatedly on a timer
                BleGattServer connection = peripheral;
                Pair<String, String> namePair = new Pair<>("name", connection.bluetoothAdapter.getName());
                // The send counter is reset before the timer starts; DeviceNameTask receives the
                // timer and runs every 500 ms after a 100 ms delay.
                connection.nameSendCount = 0;
                Timer timer = new Timer();
                timer.scheduleAtFixedRate(new DeviceNameTask(connection, timer, namePair), 100L, 500L);

                break;
            }
            case SCAN: {
                JSONObject json = MessageParser.parseScanMessage(message);
                if (json == null) {
                    Logger.error(TAG + ".handleScanMessage could not parse scan message");
                    return;
                }

                try {
                    // "data" is required; "sym" and "slsym" default to "" when absent.
                    String value = json.has("data") ? json.getString("data") : "";
                    if (HexStrings.isNullOrEmpty(value)) {
                        Logger.error(TAG + ".handleScanMessage no data");
                        return;
                    }

                    String label = json.has("sym") ? json.getString("sym") : "";
                    String barcode64 = json.has("slsym") ? json.getString("slsym") : "";

                    // When not resumed and no ValueListener is registered, the scan is dropped.
                    if (resumed && this.connectToText != null) {
                        // show the scan on screen
                        requireActivity().runOnUiThread(new ScanMessageRunnable(this, value));
                    } else if (valueListener != null) {
                        // send non-visible scans to configured listener
                        valueListener.onScanResult(value, label, barcode64);
                    }

                } catch (JSONException ex) {
                    Logger.error(TAG + ".handleScanMessage exception ", ex);
                }

                break;
            }
            case CONTROL: {
                payload = message;

                // replace removes every occurrence of the prefix, not only a leading one.
                payload = payload.replace("[control] -- ", "");

                try {
                    JSONObject json = new JSONObject(payload);

                    // A message without a "command" key throws JSONException, which is logged
                    // below.
                    String command = json.getString("command");
                    if (HexStrings.isNullOrEmpty(command)) {
                        Logger.error(TAG + ".handleControlMessage invalid control message");
                        return;
                    }

                    if ("stop".contentEquals(command)) {
                        Logger.error(TAG + ".handleControlMessage disconnec requested from remote device");

                        if (peripheral != null) {
                            peripheral.disconnect();
                        }
                    }

                    this.showStatus("");
                } catch (JSONException ex) {
                    Logger.error(TAG + ".onServerMessageReceived", ex);
                }
                break;
            }
            default: {
                if (valueListener == null) {
                    return;
                }

                // The raw message is always delivered first; a BULK message is then also delivered
                // element by element.
                valueListener.onMessage(message);

                if (messageType == MessageParser.MessageType.BULK) {
                    payload = message;
                    payload = payload.replace("[bulk] -- ", "");

                    try {
                        JSONArray jsonArray = new JSONArray(payload);

                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Example: "[bulk] -- [\"a\",\"b\"]" makes three onMessage calls: the
                            // raw message, then "a", then "b".
                            valueListener.onMessage(jsonArray.get(i).toString());
                        }
                    } catch (JSONException ex) {
                        Logger.error(TAG + ".onServerMessageReceived", ex);
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onConnectionStateChanged(final int newState) {
        // Only the value 2 counts as connected; any other state clears the flag.
        this.connected = newState == 2;
        showStatus("");
        Activity activity = getActivity();
        if (activity != null) {
            // The controls refresh only while an activity is attached; otherwise only the flag
            // changes.
            activity.runOnUiThread(new UpdateControlsRunnable(this));
        }
    }

    @Override
    public final void onError(String message) {
        // The server's error text goes straight to the status line, on the UI thread through
        // showStatus.
        showStatus(message);
    }

}

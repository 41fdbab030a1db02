/*
 * Collects input for up to ten numbered variable slots carried in the extras of a wrapped original
 * intent. Values come from typed text, multi-character bursts, the hardware Enter key and a
 * scanner listener. onResume restores cached values, picks the first named slot without a value
 * and builds the views from that slot's keys. applyScannedValue stores each value after the
 * validator checks it, then moves to the next slot, shows a confirmation dialog or dismisses, with
 * currentIndex, confirming and scannedValue shared by all these paths. Dismissal broadcasts the
 * filled intent and reports completion, while leaving without it caches the entered values for the
 * next launch.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.FetchCoreMapHandler;
import app.InstructionHandler;
import app.ScanPlugin;
import com.taltelor.evolve.R;
import core.ServiceLocator;
import internal.LifecycleChangedFilter;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class CaptureInputActivity extends AppCompatActivity implements View.OnClickListener, PropertyChangeListener, DialogHelper.DialogListener {
    final static String TAG = "dlg: " + CaptureInputActivity.class.getSimpleName();
    private androidx.appcompat.app.AlertDialog dialog;
    Intent originalIntent;
    /**
     * The 1-based slot now being filled; 0 means no named slot is left without a value, as
     * findFirstIncompleteIndex returns.
     */
    int currentIndex = 0;

    /**
     * Field text seen at the last text change, compared with the next change to spot a
     * multi-character burst.
     */
    private String previousText = "";
    private TextWatcher scanWatcher;
    private TextView captionView;
    private TextView caption2View;
    protected EditText inputField;
    private Button primaryButton;
    private Button confirmButton;
    private Button cancelButton;
    private String caption = "";
    private String caption2 = "";
    private boolean allowCancel;
    private boolean recordEvents;
    private String eventName;
    private boolean requiresConfirmation;
    /**
     * Set while a validation, error or confirmation dialog is up; applyScannedValue drops new
     * non-cancel input until startNextScan clears it.
     */
    private boolean confirming = false;
    private String scannedValue = "";
    /**
     * Time the last value was stored, used by onKeyUp to ignore an Enter arriving within one
     * second of it.
     */
    private long lastScanTime;
    private InstructionHandler validator;
    /**
     * True once instance state was saved or restored, so onDestroy can tell that a teardown may be
     * a recreation.
     */
    private boolean recreated;
    /**
     * Set by finishAndNotify and by onDestroy so the cache-and-defer path in onDestroy runs at
     * most once.
     */
    boolean cleanedUp;
    private LifecycleChangedFilter helper = new LifecycleChangedFilter();
    private SharedPrefsStore resultWrapper = new SharedPrefsStore();
    private int maxLength;

    @Override
    public void onResume() {
        super.onResume();

        Intent intent = this.getIntent();
        if (intent == null) {
            Logger.warn(TAG + " intent is null, aborting");
            return;
        }

        // The payload lives in the extras of a nested intent; without one an empty Intent is used,
        // whose extras are null, so the next check returns early.
        this.originalIntent = (Intent) intent.getParcelableExtra("com.taltelor.evolve.messages.extra.ORIGINAL_INTENT");
        if (this.originalIntent == null) {
            this.originalIntent = new Intent();
        }

        Bundle originalBundle = this.originalIntent.getExtras();
        if (originalBundle == null) {
            Logger.warn(TAG + " intent does not have extras, aborting");
            return;
        }

        // DATACAPTURE selects the FetchCoreMapHandler validator; any other or missing value uses
        // StandardCaptureHandler.
        String ext = BundleUtils.get(originalBundle, "EXTENSION", "");
        if ("DATACAPTURE".contentEquals(ext)) {
            validator = new FetchCoreMapHandler();
        } else {
            validator = new StandardCaptureHandler();
        }

        eventName = originalBundle.getString("EVENTNAME");
        if (HexStrings.isNullOrEmpty(eventName)) eventName = "";

        validator.load(this.getApplicationContext(), originalBundle);
        // Only the exact string 1 turns on the final confirmation dialog; a missing key defaults
        // to 0.
        String requiresConfStr = BundleUtils.get(originalBundle, "REQUIRESVARIABLECONFIRMATION", "0");
        requiresConfirmation = !HexStrings.isNullOrEmpty(requiresConfStr) && requiresConfStr.contentEquals("1");

        // Restore cached input values for variables that have no value yet.
        {
            android.content.Context ctx = this.getApplicationContext();
            Bundle bundle = this.originalIntent.getExtras();
            // For example, with VARIABLE2_NAME present and VARIABLE2_VALUE absent, a non-empty
            // cached VARIABLE2_VALUE from the preferences is put back into originalIntent, so that
            // slot counts as complete below.
            for (int i = 1; i <= 10; i++) {
                Object varName = bundle.get(keyFor(i, stripPrefix("VARIABLE1_NAME")));
                if (varName == null) continue;

                String valueKey = keyFor(i, stripPrefix("VARIABLE1_VALUE"));
                String value = BundleUtils.get(bundle, valueKey, null);
                if (value != null) continue;

                SharedPreferences sharedPreferences = ctx.getSharedPreferences(SharedPrefsStore.PREFS_NAME, Context.MODE_PRIVATE);
                value = sharedPreferences.getString(valueKey, "");
                if (HexStrings.isNullOrEmpty(value)) continue;

                Logger.info(TAG + " restored " + valueKey + "=" + value);
                originalIntent.putExtra(valueKey, value);
            }
        }

        // Find first item that still needs input.
        currentIndex = findFirstIncompleteIndex(originalIntent.getExtras());
        // With nothing left to enter, the method returns before building views or listening to the
        // scanner and goes straight to confirmation or dismissal.
        if (currentIndex == 0) {
            Logger.info(TAG + ". while initializing, all variables are complete, will jump to confirm or dismiss");

            if (requiresConfirmation) {
                confirming = true;
                showConfirmDialog();
            } else {
                dismiss();
            }

            return;
        }

        // currentIndex must be set before loadConfig, which reads that index's keys; setupViews
        // then clears the field, so typed text is lost on every resume.
        loadConfig(originalBundle);
        View rootView = this.findViewById(android.R.id.content).getRootView();
        setupViews(rootView);

        // Scanner hookup is best effort: any exception from the lookup, the cast or the scanner
        // calls is logged at debug level, and typed input still works.
        try {
            ScanPlugin observableScanner = (ScanPlugin) ServiceLocator.get(ScanPlugin.SERVICE_KEY);
            if (observableScanner != null) {
                String controlState = originalIntent.getExtras().getString("SCANNER_CONTROL");

                // Added on each resume and removed in onPause, so the listener is attached only
                // while the screen is in the foreground.
                observableScanner.addScanListener(this);
                // Only ENABLED or DISABLED change the scanner; other or missing values leave its
                // state alone.
                if (!HexStrings.isNullOrEmpty(controlState)) {
                    if ("ENABLED".contentEquals(controlState)) {
                        observableScanner.enable(getApplicationContext());
                    } else if ("DISABLED".contentEquals(controlState)) {
                        observableScanner.disable(getApplicationContext());
                    }
                }
            }
        } catch (Exception ex) {
            String errorMessage = CaptureInputActivity.TAG + ".observeScanner";
            Logger.debug(errorMessage, ex);
        }
    }

    @Override
    public void onPause() {

        super.onPause();

        try {
            ScanPlugin observableScanner = (ScanPlugin) ServiceLocator.get(ScanPlugin.SERVICE_KEY);
            if (observableScanner != null) {
                observableScanner.removeScanListener(this);
            }
        } catch (Exception ex) {
            String errorMessage = CaptureInputActivity.TAG + ".unObserveScanner";
            Logger.debug(errorMessage, ex);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The pending value and a recreation marker survive a configuration change, and onCreate
        // reads both back.
        outState.putString("BarcodeData", scannedValue);
        outState.putBoolean("uiReCreation", true);
        this.recreated = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug(TAG + " onCreate");

        this.helper.register(this, new FinishOnBackgroundObserver(this));
        setContentView(R.layout.dialog_capture_input_activity);

        // A config value of 1 keeps the screen on; any other value, including the default 0,
        // clears the flag.
        int defaultKeepScreenOn = EvolveConfig.getInstance().getInt("[defaults]keep_screen_on", 0);
        if (defaultKeepScreenOn == 1) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        this.recreated = false;
        if (savedInstanceState != null) {
            scannedValue = savedInstanceState.getString("BarcodeData");
            this.recreated = savedInstanceState.getBoolean("uiReCreation", false);
        }
    }

    private void setupViews(View view) {
        inputField = view.findViewById(R.id.capture_data_value);

        InputFilter[] FilterArray = new InputFilter[1];
        // The cap comes from the slot's MAXLENGTH key (150 when missing); caps above 16 get a
        // three-line field, so 20 gives three lines and 10 gives one.
        FilterArray[0] = new InputFilter.LengthFilter(maxLength);
        inputField.setFilters(FilterArray);
        if (maxLength > 16) {
            inputField.setSingleLine(false);
            inputField.setLines(3);
        } else {
            inputField.setSingleLine(true);
            inputField.setLines(1);
        }

        CaptureInputActivity activity = this;
        // Each slot sets the views up again; the watcher of the slot before is taken off first.
        inputField.removeTextChangedListener(scanWatcher);
        scanWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Input counts as a scan when the text ends with a newline, or when more than one
                // character arrives at once and the text grew by more than one. For example, with
                // previousText empty and 12345 inserted in one change, the count is 5 and 0 < 4,
                // so the value is applied.
                if ((charSequence.toString().endsWith("\n")) || ((i3 > 1) && previousText.length() < (charSequence.length() - 1)) ) {
                    activity.recordResponse(activity.currentIndex + ".scan");
                    activity.scannedValue = activity.inputField.getText().toString();
                    activity.applyScannedValue();
                    previousText = "";
                    return;
                }

                previousText = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        };
        inputField.addTextChangedListener(scanWatcher);

        captionView = view.findViewById(R.id.capture_data_caption);
        caption2View = view.findViewById(R.id.capture_data_caption2);
        primaryButton = view.findViewById(R.id.capture_data_primary_button);
        confirmButton = view.findViewById(R.id.capture_data_confirm_button);
        cancelButton = view.findViewById(R.id.capture_data_cancel_button);
        primaryButton.setOnClickListener( this);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        LinearLayout buttonsBar = view.findViewById(R.id.capture_data_confirm_cancel_button_bar);
        // With cancel allowed, the OK/Cancel bar replaces the single primary button; both
        // visibilities are set each time because slots can differ.
        primaryButton.setVisibility(allowCancel ? View.GONE : View.VISIBLE);
        buttonsBar.setVisibility(allowCancel ? View.VISIBLE : View.GONE);

        updateViews();
    }

    private void updateViews() {
        if (allowCancel) {
            confirmButton.setText("OK");
            cancelButton.setText("Cancel");
        } else {
            primaryButton.setText("OK");
        }

        inputField.setText("");
        scannedValue = "";

        captionView.setText(caption);
        if (HexStrings.isNullOrEmpty(caption2)) {
            caption2View.setVisibility(View.GONE);
        } else {
            caption2View.setVisibility(View.VISIBLE);
            caption2View.setText(caption2);
        }
    }

    private void loadConfig(Bundle originalIntent) {
        // Reads the settings of slot currentIndex, so index 3 reads VARIABLE3_CAPTION and
        // VARIABLE3_MAXLENGTH; ALLOWCANCEL and RECORDUXEVENTS are true only for the string 1.
        caption = originalIntent.getString(keyFor(currentIndex, stripPrefix("VARIABLE1_CAPTION")));
        caption2 = originalIntent.getString(keyFor(currentIndex, stripPrefix("VARIABLE1_CAPTION2")));

        String allowCancelString = originalIntent.getString(keyFor(currentIndex, stripPrefix("VARIABLE1_ALLOWCANCEL")));
        allowCancel = !HexStrings.isNullOrEmpty(allowCancelString) && allowCancelString.contentEquals("1");

        String recordEventsString = originalIntent.getString(keyFor(currentIndex, stripPrefix("VARIABLE1_RECORDUXEVENTS")));
        recordEvents = !HexStrings.isNullOrEmpty(recordEventsString) && recordEventsString.contentEquals("1");
        maxLength = BundleUtils.get(originalIntent, keyFor(currentIndex, stripPrefix("VARIABLE1_MAXLENGTH")), 150);
    }

    // MARK: Helpers

    private static int findFirstIncompleteIndex(Bundle originalIntent) {
        // Checks slots 1 to 10 in order and returns the first one that has a NAME key but no VALUE
        // key. Unnamed slots are skipped, and any stored value, the cancel marker included, counts
        // as complete.
        for (int i = 1; i <= 10; i++) {
            Object varName = originalIntent.get(keyFor(i, stripPrefix("VARIABLE1_NAME")));
            if (varName == null) continue;

            Object varValue = originalIntent.get(keyFor(i, stripPrefix("VARIABLE1_VALUE")));
            if (varValue == null) return i;
        }

        return 0;
    }

    void fillAllValues(String value) {
        // Writes the same value into the VALUE key of every named slot and leaves unnamed slots
        // alone.
        for (int i = 1; i <= 10; i++) {
            Object varName = originalIntent.getExtras().get(keyFor(i, stripPrefix("VARIABLE1_NAME")));
            if (varName == null) continue;

            originalIntent.putExtra(keyFor(i, stripPrefix("VARIABLE1_VALUE")), value);
        }
    }

    /**
     * Builds a slot key, so keyFor(4, NAME) gives VARIABLE4_NAME.
     */
    private static String keyFor(int index, String key) {
        return "VARIABLE" + index + "_" + key;
    }

    /**
     * Removes the slot-1 prefix from a template key, so VARIABLE1_CAPTION2 becomes CAPTION2, which
     * keyFor then prefixes again for any index.
     */
    private static String stripPrefix(String longKey) {
        String prefix = "VARIABLE" + 1 + "_";
        return longKey.replace(prefix, "");
    }

    // MARK: event handlers

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.capture_data_cancel_button: {
                recordResponse(currentIndex + ".cancel");
                // The marker is stored as the current slot's value and ends the screen through
                // dismiss instead of advancing to the next slot.
                scannedValue = "*CANCEL*";
                applyScannedValue();
                break;
            }
            case R.id.capture_data_primary_button:
            case R.id.capture_data_confirm_button: {
                recordResponse(currentIndex + ".ok");
                // The primary and confirm buttons both submit the field text, the same way a scan
                // does.
                scannedValue = inputField.getText().toString();
                applyScannedValue();
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        helper.unregister(this);

        // Reached without finishAndNotify and not because of recreation (a finishing screen is
        // not recreated, even after its state was saved): the entered values are cached so the
        // next launch restores them in onResume.
        if (!cleanedUp && (!this.recreated || isFinishing())) {
            // User left the screen without providing input.
            InMessageService.sendDeferred(this);
            cacheInputValues(this.getApplicationContext(), originalIntent.getExtras());
            cleanedUp = true;
        }

        // dialog is tracked through onDialogCreated and onDialogDismiss; one still showing is
        // dismissed so it does not outlive the activity, and a failure is only logged.
        if (dialog != null) {
            try {
                this.dialog.dismiss();
            } catch (Exception e) {
                Logger.info(TAG + ".onDestroy dismissing dialog", e);
            }

        }
    }

    final void recordResponse(String response) {
        // Events are sent only when the current slot asked for them and the server setting is 1.
        // The key joins eventName and response, so Pick and 2.ok give Pick.2.ok, sent with an
        // empty JSON body.
        if (!recordEvents) return;
        if (EvolveConfig.getInstance().getInt("[defaults]server", 0) != 1) return;

        String keyName = eventName + "." + response;
        Logger.info("ScanBarcode recording user response");
        if (TimestampedLogWriter.instance == null) {
            TimestampedLogWriter.instance = new TimestampedLogWriter();
        }
        TimestampedLogWriter.instance.send(keyName, "{}");
    }

    private String buildConfirmMessage(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Builds one "name: value" line per named slot using the validator's display form. A null
        // display value aborts with a message starting with Error, which showConfirmDialog detects
        // by that prefix.
        for (int i = 1; i <= 10; i++) {
            Object varName = bundle.get(keyFor(i, stripPrefix("VARIABLE1_NAME")));
            if (varName == null) continue;

            String valueKey = keyFor(i, stripPrefix("VARIABLE1_VALUE"));
            String value = bundle.getString(valueKey);
            String resultString = validator.getDisplayValue(varName.toString(), value);
            if (resultString == null) return "Error: validation failed, please contact your administrator";

            String sep = (i == 1) ? "" : "\n";
            sb.append(sep).append(varName).append(": ").append(resultString);
        }

        return sb.toString();
    }

    private void applyScannedValue() {
        // Values are stored trimmed; blank input, such as a lone newline, is ignored and the slot
        // stays open.
        String value = scannedValue.trim();
        if (value.length() <= 0) {
            Logger.info(CaptureInputActivity.TAG + ">><< applyBarcode cancel empty value");
            return;
        }

        if (value.contentEquals("*CANCEL*")) {
            originalIntent.putExtra(keyFor(currentIndex, stripPrefix("VARIABLE1_VALUE")), value);
            this.dismiss();
            Logger.info(CaptureInputActivity.TAG + ">><< applyBarcode cancelling");
            return;
        }

        // Cancel is checked first so it still works while a dialog has set confirming; any other
        // input is dropped in that state.
        if (confirming) {
            Logger.info(CaptureInputActivity.TAG + ">><< applyBarcode confirmation in progress .. abort applying");
            return;
        }

        Object varName = originalIntent.getExtras().get(keyFor(currentIndex, stripPrefix("VARIABLE1_NAME")));
        if (varName != null) {
            // A non-null bundle means the validator rejected the value: its title and message are
            // shown with Retry and Cancel, nothing is stored, and confirming blocks further input.
            Bundle errorBundle = validator.validateLocation(varName.toString(), value);
            if (errorBundle != null) {
                confirming = true;

                DialogHelper.showDialog( this,
                        errorBundle.getString("DIALOG_EXTRA_TITLE"),
                        errorBundle.getString("DIALOG_EXTRA_MESSAGE"),
                        "Retry", new ValidationRetryListener(CaptureInputActivity.this),
                        "Cancel", new CancelClickListener(CaptureInputActivity.this),
                        null, null, CaptureInputActivity.this
                );

                return;
            }
        }

        // The value is stored under the current slot, then the next open slot is looked up in the
        // updated extras; 0 leads to confirmation or dismissal, and any other index reloads the
        // views.
        originalIntent.putExtra(keyFor(currentIndex, stripPrefix("VARIABLE1_VALUE")), value);
        Logger.info(CaptureInputActivity.TAG + ">> applyBarcode done with [ index " + currentIndex + " barcode " + value + "]");

        lastScanTime = System.currentTimeMillis();

        currentIndex = findFirstIncompleteIndex(originalIntent.getExtras());
        if (currentIndex != 0) {
            startNextScan();
        } else {
            if (requiresConfirmation) {
                confirming = true;
                showConfirmDialog();
            } else {
                dismiss();
                Logger.debug(CaptureInputActivity.TAG + " << applyBarcode done handling all");
            }
        }
    }

    private void showConfirmDialog() {
        // A message from buildConfirmMessage that starts with error gets an Error dialog with
        // Retry and Cancel; otherwise the summary is shown with OK, Retry and Cancel.
        String message = buildConfirmMessage(originalIntent.getExtras());

        if (message.toLowerCase().startsWith("error")) {
            DialogHelper.showDialog(this,
                    "Error",
                    message,
                    "Retry", new ConfirmRetryListener(CaptureInputActivity.this),
                    "Cancel", new CancelClickListener(CaptureInputActivity.this),
                    null, null, this
            );
        } else {
            DialogHelper.showDialog(this,
                    "Confirm",
                    message,
                    "OK", new ConfirmClickListener(CaptureInputActivity.this),
                    "Retry", new ConfirmRetryListener(CaptureInputActivity.this),
                    "Cancel", new ConfirmCancelListener(CaptureInputActivity.this),
                    this
            );
        }
    }

    final void startNextScan() {
        Logger.info(TAG + " >> nextScan starting new scan");
        // runOnUiThread posts this work when called off the UI thread, so the closing log line can
        // come before it; confirming is cleared only after the new slot's views are set up.
        runOnUiThread(() -> {
            currentIndex = findFirstIncompleteIndex(originalIntent.getExtras());

            loadConfig(originalIntent.getExtras());
            View rootView = this.findViewById(android.R.id.content).getRootView();
            setupViews(rootView);
            confirming = false;
        });

        Logger.debug(TAG + " << nextScan");
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        super.onKeyUp(keyCode, event);

        int action = event.getAction();
        // For Enter, key-down and other non-up events are consumed so only the up event acts; for
        // other keys these events are reported as unhandled.
        if (action != KeyEvent.ACTION_UP) {
            return keyCode == KeyEvent.KEYCODE_ENTER;
        }

        switch (keyCode) {
            // Back, X and Escape are consumed without effect, matching onBackPressed, so leaving
            // requires a button.
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_X:
            case KeyEvent.KEYCODE_ESCAPE: {
                Logger.info(TAG + " HW cancel key pressed, ignoring");
                return true;
            }
            case KeyEvent.KEYCODE_ENTER: {
                Logger.info(TAG + " HW Enter key pressed, dismissing");

                // Ignore enter key pressed within 1 second of the last applied value
                long elapsed = System.currentTimeMillis() - lastScanTime;
                // For example, a value stored at 5000 ms and an Enter at 5600 ms give 600, under
                // the 1000 ms limit, so that Enter is consumed without submitting the next slot's
                // field.
                if (elapsed < 1_000L) {
                    Logger.info(TAG + " Enter key pressed too soon, dismissing");
                    return true;
                }

                runOnUiThread(() -> {
                    recordResponse(currentIndex + ".scan");
                    scannedValue = inputField.getText().toString();
                    applyScannedValue();
                });
                return true;
            }
            default: {
                return false;
            }
        }
    }

    // MARK: completion

    private boolean dismissing = false;

    void dismiss() {
        // Keeps a second broadcast and completion message from going out when several paths reach
        // dismiss.
        if (this.dismissing) {
            Logger.warn(TAG + ".handleDismiss already dismissing");
            return;
        }

        dismissing = true;
        // The validator broadcasts the filled intent before the screen finishes.
        validator.broadcast(this, originalIntent);
        finishAndNotify();
    }

    private void finishAndNotify() {
        try {
            // cleanedUp is set first so onDestroy neither caches values nor sends the deferred
            // message; the completion message goes out in finally even if finishing throws.
            cleanedUp = true;
            clearCachedInputValues(this.getApplicationContext());
            finish();
        } catch (Exception ex) {
            Logger.error(ex.toString());
            Log.e(TAG, ex.toString());
        } finally {
            InMessageService.sendCompleted(getApplicationContext(), originalIntent);
        }
    }

    // MARK: scanner observer

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        Logger.debug(CaptureInputActivity.TAG + ".Scan Observer update");

        try {
            // The event's new value is cast to a Bundle, and any exception, including a failed
            // cast, is caught and logged. Only non-empty scan_data is applied; the other fields
            // are just logged.
            Bundle info = (Bundle) event.getNewValue();

            String data = info.getString("scan_data");
            String scan_data_type = info.getString("scan_data_type");
            String scan_symbology = info.getString("scan_symbology");
            String scan_taltelor_symbology = info.getString("scan_taltelor_symbology");
            Logger.debug(CaptureInputActivity.TAG + ".Scan Observer data = " + data +
                    " type " + scan_data_type + " symb " + scan_symbology + " slSymb " + scan_taltelor_symbology);

            if (!HexStrings.isNullOrEmpty(data)) {
                recordResponse(currentIndex + ".scan");
                scannedValue = data;
                applyScannedValue();
            }
        } catch (Exception ex) {
            Logger.debug(CaptureInputActivity.TAG + ".Scan Observer error ", ex);
        }
    }

    // MARK: dialog callbacks

    @Override
    public final void onDialogCreated(androidx.appcompat.app.AlertDialog createdDialog) {
        Logger.info(TAG + ".onDialogCreated");
        dialog = createdDialog;
    }

    @Override
    public final void onDialogDismiss() {
        Logger.info(TAG + ".onDialogDismiss");
        dialog = null;
    }

    // MARK: control

    @Override
    public void onBackPressed() {
        // Back button is disabled.
        // User is required to explicitly "return" by pressing "ok" or some other button.
        Logger.info(TAG + ".onBackPressed, ignoring, cancel is only processed through UI");
    }

    /**
     * Writes each non-empty slot value to the shared preferences under its own key, such as
     * VARIABLE2_VALUE, which onResume reads back for slots still lacking a value.
     */
    void cacheInputValues(Context context, Bundle bundle) {
        for (int i = 1; i <= 10; i++) {
            String valueKey = keyFor(i, stripPrefix("VARIABLE1_VALUE"));

            String value = BundleUtils.get(bundle, valueKey, null);
            if (HexStrings.isNullOrEmpty(value)) continue;

            Logger.info(TAG + " caching " + valueKey + "=" + value);

            SharedPreferences sharedPreferences = context.getSharedPreferences(SharedPrefsStore.PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(valueKey, value);
            editor.apply();
        }
    }

    void clearCachedInputValues(Context context) {
        Logger.info(TAG + " clear cached input values");

        // Removes all ten VALUE keys, whether or not they were cached.
        for (int i = 1; i <= 10; i++) {
            String valueKey = keyFor(i, stripPrefix("VARIABLE1_VALUE"));

            SharedPreferences sharedPreferences = context.getSharedPreferences(SharedPrefsStore.PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove(valueKey);
            editor.apply();
        }
    }
}

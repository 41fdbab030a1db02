/*
 * Shows one incoming message at a time in one of four fragments, picked on each onResume from the
 * LAYOUT extra of the intent wrapped in the ORIGINAL_INTENT extra. onNewIntent swaps in a new
 * message or handles a clear, and onResume runs again afterwards to rebuild the views. A fragment
 * result arriving on the "displayResult" listener is broadcast through ScannerBroadcaster,
 * reported to InMessageService, and schedules ClearDisplayTask on the shared timer, which finishes
 * the activity after the configured delay. The finishing and recreating flags coordinate onStop,
 * onSaveInstanceState and onDestroy so InMessageService.sendDeferred runs only when the activity
 * is torn down without a handled result and outside a system recreation.
 */
package o;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.FragmentTransaction;

import com.taltelor.evolve.R;

import internal.LifecycleChangedFilter;

import java.util.Observable;
import java.util.Observer;
import java.util.Timer;

public class DisplayActivity extends AppCompatActivity implements FragmentResultListener, KeyEvent.Callback, Observer {

    public static final String TAG = "dlg: DisplayAPIActivity";
    /**
     * Unwrapped from the ORIGINAL_INTENT extra on each onResume. onFragmentResult and
     * ClearDisplayTask read its extras, so both rely on onResume having run first.
     */
    Intent originalIntent;
    ProgressBar progressBar;
    // current fragment handling the message payload
    private Fragment activeFragment;
    private MessageFragment messageFragment;
    private NumpadFragment numpadFragment;
    private BarcodeFragment barcodeFragment;
    private ItemListDialogFragment menuFragment;
    /**
     * Restored in onCreate from a saved bundle. onResume copies its currentValue back only when
     * non-empty, and onNewIntent drops it so a new message starts blank.
     */
    private Bundle savedNumpadState;
    /**
     * Set by onSaveInstanceState or from a saved uiReCreation flag, and cleared on resume; while
     * it is true, onDestroy skips InMessageService.sendDeferred.
     */
    private boolean recreating = false;

    /**
     * Shared by onFragmentResult to schedule ScreenTimeoutTask and ClearDisplayTask; it is
     * cancelled on stop, resume and destroy.
     */
    private Timer timer = new Timer();

    /**
     * True once a result has been handled or onDestroy has run. It makes onStop finish the
     * activity and keeps onDestroy from deferring the message a second time.
     */
    public boolean finishing = false;
    private boolean cancelNow = false;

    /**
     * An Enter key release is forwarded to the fragments only while this is true; onResume sets it
     * true only for the exact NUMPAD_DISMISS value "1".
     */
    private boolean dismissOnEnter = true; // default value on fragment

    private LifecycleChangedFilter lifecycleHelper = new LifecycleChangedFilter();

    private BroadcastObserver displayReceiver = new BroadcastObserver();


    /**
     * Never reset in this class, so once set, every later onResume of this instance finishes at
     * once.
     */
    private boolean clearRequested = false;

    /**
     * While true, onNewIntent drops non-admin messages instead of replacing the shown intent.
     */
    private boolean adminMessage = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger.debug(TAG+ ".onCreate");

        this.lifecycleHelper.register(this, new LifecycleStopObserver(this));

        // Only the value 1 keeps the screen on; any other value, including the default 0, clears
        // the flag.
        int keepScreenOn = EvolveConfig.getInstance().getInt("[defaults]keep_screen_on", 0);

        if (keepScreenOn == 1) {
            this.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            this.getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Must come before setContentView, because window features can't be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.display_activity);

        // register a listener to results coming from the display fragments
        getSupportFragmentManager().setFragmentResultListener("displayResult",
                this, this);

        recreating = false;
        // check if activity is being recreated
        if (savedInstanceState != null) {
            Logger.debug(TAG + ".onCreate savedState != null");
            // True only when the bundle was written by this class's onSaveInstanceState; a bundle
            // without the key counts as a fresh start.
            recreating = savedInstanceState.getBoolean("uiReCreation",false);
            // fetch saved data
            savedNumpadState = savedInstanceState.getBundle("numpad");
        }

        // New fragment instances are created on every onCreate, recreation included, and the
        // transaction below replaces whatever sits in the four containers.
        messageFragment = new MessageFragment();
        numpadFragment = new NumpadFragment();
        barcodeFragment = new BarcodeFragment();
        menuFragment = new ItemListDialogFragment();

        progressBar = findViewById(R.id.ds_medium_progressBar_message);
        try {
            // A failure here is only logged, so the activity can go on without the clear receiver
            // or without its fragments attached.
            displayReceiver.register(this, new IntentFilter("com.taltelor.evolve.DISPLAY.CLEAR"));
            displayReceiver.addObserver(this);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                    .replace(R.id.ds_fragment_container_barcode, barcodeFragment)
                    .replace(R.id.ds_fragment_container_numpad, numpadFragment)
                    .replace(R.id.ds_fragment_container_message, messageFragment)
                    .replace(R.id.ds_fragment_container_menu, menuFragment);
            transaction.commit();
        } catch (Exception e) {
            Logger.error(TAG + ".onCreate", e);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        Logger.debug(TAG+ ".onStop");

        // Drops any pending ScreenTimeoutTask or ClearDisplayTask, so a stopped activity never
        // launches the callback activity. finish is still called below when a result was already
        // handled.
        this.cancelTimer();

        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        if (this.finishing) {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.debug(TAG+ ".onPause");
    }


    @Override
    public void onResume() {
        super.onResume();

        Logger.debug(TAG+ ".onResume");

        try {
            // Resets per-message state, so each resume treats the current intent as a new display
            // request.
            this.finishing = false;
            this.cancelNow = false; // default value
            // A resumed instance is no longer being recreated by the system.
            this.recreating = false;

            this.cancelTimer();

            progressBar.setVisibility(View.GONE);

            // Without a wrapped original intent there is nothing to show, so the activity closes.
            originalIntent = getIntent().getParcelableExtra("com.taltelor.evolve.messages.extra.ORIGINAL_INTENT");
            if (originalIntent == null) {
                Logger.debug(TAG + ".onResume no original intent");
                finish();
                return;
            }
            Bundle extras = originalIntent.getExtras();
            String layoutName = null;

            if (clearRequested || originalIntent != null) {
                String action = originalIntent.getAction();
                // An earlier clear or a CLEAR_DISPLAYMESSAGE action finishes the activity before
                // any fragment is set up.
                if (clearRequested || (action != null && action.contentEquals("com.taltelor.evolve.messages.action.CLEAR_DISPLAYMESSAGE"))) {
                    Logger.debug(TAG + ".onResume clear requested");
                    clearRequested = true;
                    this.cancelTimer();
                    finish();
                    return;
                }
            }

            adminMessage = false;
            String type = extras.getString("TYPE");
            if (!HexStrings.isNullOrEmpty(type) && "ADMIN".contentEquals(type)) {
                adminMessage = true;
            }

            // arrived here if clear/stop has not been requested

            String numpadDismiss = extras.getString("NUMPAD_DISMISS");
            this.dismissOnEnter = false;
            if (! HexStrings.isNullOrEmpty(numpadDismiss) && "1".contentEquals(numpadDismiss)) {
                this.dismissOnEnter = true;
            }

            // setup current message
            layoutName = extras.getString("LAYOUT");
            // Every fragment first gets read(false), then only the one matching LAYOUT gets
            // read(true). A missing or unknown LAYOUT falls back to the message fragment.
            barcodeFragment.read(false);
            messageFragment.read(false);
            numpadFragment.read(false);
            menuFragment.read(false);


            if (! HexStrings.isNullOrEmpty(layoutName) && "NUMPAD".contentEquals(layoutName)) {
                activeFragment = numpadFragment;
                Logger.debug(TAG + ".onResume activating numpad fragment");

                numpadFragment.read(true);
                // check if there is saved numpadstate bundle
                NumpadFragment fragment = numpadFragment;
                // A numpad value saved across recreation replaces the fragment's fresh value, but
                // only when non-empty.
                if (savedNumpadState != null) {
                    String field = savedNumpadState.getString("currentValue");
                    if (!HexStrings.isNullOrEmpty(field)) {
                        fragment.currentValue = field;
                    }
                }


            }
            else if (! HexStrings.isNullOrEmpty(layoutName) && "BARCODE".contentEquals(layoutName)) {
                activeFragment = barcodeFragment;
                Logger.debug(TAG + ".onResume activating barcode fragment");
                barcodeFragment.read(true);
            }
            else if (! HexStrings.isNullOrEmpty(layoutName) && "MENU".contentEquals(layoutName)) {
                activeFragment = menuFragment;
                Logger.debug(TAG + ".onResume activating menu fragment");
                menuFragment.read(true);
            }
            else {
                activeFragment = messageFragment;
                Logger.debug(TAG + ".onResume activating message fragment");
                messageFragment.read(true);
            }

            // Each container is visible only when its fragment's onTransact returns true.
            findViewById(R.id.ds_fragment_container_message).setVisibility(
                    messageFragment.onTransact() ? View.VISIBLE : View.GONE);

            findViewById(R.id.ds_fragment_container_barcode).setVisibility(
                    barcodeFragment.onTransact() ? View.VISIBLE : View.GONE);

            findViewById(R.id.ds_fragment_container_numpad).setVisibility(
                    numpadFragment.onTransact() ? View.VISIBLE : View.GONE);

            findViewById(R.id.ds_fragment_container_menu).setVisibility(
                    menuFragment.onTransact() ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            // An original intent without extras makes the getString calls above throw. That
            // failure and any other is only logged, leaving the views as they were.
            Logger.error(TAG + ".onResume", e);
        }

    }

    @Override
    public void onNewIntent(Intent outsideIntent) {
        super.onNewIntent(outsideIntent);
        Logger.debug(TAG + ".onNewIntent ");
        try {
            // TYPE and action are read from the new intent, which setIntent below may make the
            // current one.
            Intent currentIntent = outsideIntent.getParcelableExtra("com.taltelor.evolve.messages.extra.ORIGINAL_INTENT");

            String action = currentIntent.getAction();
            Bundle extras = currentIntent.getExtras();

            String type = extras.getString("TYPE");

            // An admin message always replaces the current intent, even while another admin
            // message is shown.
            if (!HexStrings.isNullOrEmpty(type) && "ADMIN".contentEquals(type)) {
                adminMessage = true;
                setIntent(outsideIntent);
            }


            // A clear finishes at once and asks InMessageService for the next message. The clear
            // intent is stored with setIntent only when it was also an admin message.
            if (action != null && action.contentEquals("com.taltelor.evolve.messages.action.CLEAR_DISPLAYMESSAGE")) {
                clearRequested = true;
                this.cancelTimer();
                finish();

                InMessageService.sendNext(this);
            } else if (!adminMessage) {
                setIntent(outsideIntent);
                numpadFragment.currentValue = "";

                // reset fragment states before replaying onResume
                MessageFragment fragment = messageFragment;
                // -1 equals Color.WHITE, so the message view returns to a white background with
                // blue text and to blue buttons with white text.
                fragment.displayBackColor = -1;
                fragment.displayTextColor = Color.BLUE;
                fragment.buttonBackColor = Color.BLUE;
                fragment.buttonTextColor = -1;
                savedNumpadState = null;
                // back to onResume() ...
            }
        } catch (Exception e) {
            Logger.error(TAG + ".onNewIntent", e);
        }
    }

    private void cancelTimer() {
        try {
            if (this.timer != null) {
                this.timer.cancel();
                this.timer.purge();
                // A cancelled java.util.Timer rejects any further schedule call, so a fresh one is
                // installed for the next result.
                this.timer = new Timer();
            }
        } catch (Exception e) {
            Logger.warn(TAG + ".cancelTime exception", e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug(TAG+ ".onDestroy");

        // skip when the activity is being recreated by the system
        if (! this.finishing && ! recreating) {
            InMessageService.sendDeferred(this);
            this.finishing = true;
        }

        // Cancelled without replacement, since a destroyed activity schedules nothing more.
        this.timer.cancel();

        lifecycleHelper.unregister(this);

        try {
            this.displayReceiver.unregister(this);
            this.displayReceiver.deleteObserver(this);
        } catch (Exception e) {
            Logger.error(TAG+ ".onPause", e);
        }
    }

    // set flag value when activity is being recreated by system, bundle will have the uiRecreation flag
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        Logger.debug(TAG + ".onSaveInstanceState " );

        // Read back in onCreate to tell a system recreation from a fresh start.
        outState.putBoolean("uiReCreation",true);

        // Set now so the onDestroy that follows a recreation does not defer the message.
        recreating = true;

        // save current status of fragments before leaving activity

        // numpad fragment partial result
        Bundle numpadState = new Bundle();
        NumpadFragment fragment = numpadFragment;
        numpadState.putString("currentValue", fragment.currentValue);

        // keep data in the root bundle of this activity
        outState.putBundle("numpad", numpadState);
    }



    @Override
    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle bundle) {

        String result = HexStrings.orEmpty(bundle.getString("result"));
        Logger.debug(TAG+ ".onFragmentResult");
        String resultData = "";

        Bundle extras = originalIntent.getExtras();
        // Blank results are sent only when NUMPAD_SENDBLANKVALUE is "1"; with the default "0" they
        // are dropped.
        boolean sendBlank = "1".contentEquals(BundleUtils.get(extras, "NUMPAD_SENDBLANKVALUE", "0"));
        // Either cancel token broadcasts only the fragment's result_dismiss value, and nothing
        // when that value is empty.
        if ("**CANCEL**".contentEquals(result) || "**CANCEL_NOW**".contentEquals(result)) {
            resultData = HexStrings.orEmpty(bundle.getString("result_dismiss"));
            if (! HexStrings.isNullOrEmpty(resultData)) {
                ScannerBroadcaster.sendScan(this, resultData, 161);
            }
        } else {
            if (sendBlank || !HexStrings.isNullOrEmpty(result)) {
                // numpad with suffix specified will append suffix to each keypad update
                String suffix = BundleUtils.get(extras, "NUMPAD_SUFFIX", "");
                // Example: result "42" with NUMPAD_SUFFIX "\n" broadcasts "42\n"; an empty result
                // with sendBlank broadcasts just the suffix.
                resultData = result + suffix;
                ScannerBroadcaster.sendScan(this, resultData, 161);
            }
        }

        // onBackPressed sets this result through the menu fragment, and the flag drops the
        // finishing delay below to zero.
        if ("**CANCEL_NOW**".contentEquals(result)) {
            // if true, received result from back button press
            this.cancelNow = true;
        }

        try {
            Logger.debug(TAG+ ".end");

            if (adminMessage) {
                Logger.debug(TAG+ ".end, ending admin message");
                adminMessage = false;
            }

            // Marks the message as handled, so onStop finishes and onDestroy does not defer it.
            finishing = true;

            InMessageService.sendCompleted(this, originalIntent);
            // Clears any task left from an earlier result before new ones are scheduled.
            cancelTimer();

            int delay = EvolveConfig.getInstance().getInt("[defaults]display_ui_delay", 1000);

            if (cancelNow) {
                delay = 0;
            }

            // if delay is greater than 1000 millis, schedule a task that runs on the UI thread after one second
            if (delay > 1000) {
                // Example: a delay of 3000 runs ScreenTimeoutTask at 1 s and ClearDisplayTask at 3
                // s. With 1000 or less, only ClearDisplayTask runs, at that delay; after a
                // back-press cancel it runs at once.
                timer.schedule(new ScreenTimeoutTask(this), 1000);
            }

            // schedule the final task that finishes this activity
            timer.schedule(new ClearDisplayTask(this), delay);

        } catch (Exception e) {
            Logger.error(e.toString());
            Log.e(TAG, e.toString());
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Enter releases are forwarded as "activity_key_events" with key_pressed "66". The key
        // still reaches the superclass either way.
        if (keyCode == KeyEvent.KEYCODE_ENTER && this.dismissOnEnter) {
            Bundle args = new Bundle();
            args.putString("key_pressed", String.valueOf(keyCode));
            getSupportFragmentManager().setFragmentResult("activity_key_events", args);
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        // let the menu fragment handle this one
        if (menuFragment.onTransact()) {
            ItemListDialogFragment fragment = menuFragment;
            Logger.debug(fragment.logTag + ".onBackPressed");
            if (fragment.allowCancel) {
                fragment.result = "**CANCEL_NOW**";
                fragment.sendResult();
                return;
            }
            Logger.debug(fragment.logTag + ".onBackPressed - cancel not allowed");
        }
    }

    @Override
    public void update(Observable observable, Object o) {
        // Observer callback for displayReceiver, which onCreate adds this activity to; any
        // notification finishes the activity, whatever its arguments.
        Logger.debug(TAG + ".update clear display api received");
        finish();
    }
}

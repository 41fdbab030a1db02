/*
 * Runs a camera OCR screen that captures one piece of text and delivers it to a requester.
 * onResume reads options from an original intent carried as an extra, builds the stream view and
 * registers as its observer. A capture click starts recognition and a five second timeout, and
 * update receives either a failure or the recognized text, which goes to CapturedTextHandler on
 * the UI thread. sendResult either shows an accept-or-retry prompt or delivers the text and calls
 * finishCapture, which may record an event before closeActivity ends the stream and reports
 * completion. completionSent and isRecreating decide whether onDestroy still sends a notice, and
 * dismissing stops finishCapture from running twice.
 */
package o;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.TextViewCompat;

import com.taltelor.evolve.R;
import com.taltelor.evolve.ui.controls.CameraStreamingView;
import com.taltelor.evolve.ui.controls.ICameraStreamView;

import java.util.Arrays;
import java.util.Observable;
import java.util.Observer;
import java.util.Timer;

import internal.LifecycleChangedFilter;

public class OcrActivity extends AppCompatActivity implements View.OnClickListener, Observer {
    static final String TAG = "dlg: OcrActivity";
    Button captureButton;
    ICameraStreamView cameraView;
    /**
     * Set once closeActivity has reported completion, so onDestroy does not also send its deferred
     * notice.
     */
    boolean completionSent;
    /**
     * True from a capture click on; update drops text that arrives while it is false.
     */
    boolean capturing;
    String capturedText;
    private View cameraPreview;
    /**
     * True while the accept-or-retry prompt is shown; it turns the capture button into accept and
     * the cancel button into retry, and it survives recreation through the saved state.
     */
    private boolean validating;
    private TextView captionView;
    private String caption;
    private String provider;
    /**
     * Replaced on every capture because a cancelled java.util.Timer cannot schedule new tasks.
     */
    private Timer captureTimer;
    private boolean allowCancel;
    private boolean allowWorkerValidation;
    private Button cancelButton;
    private TextView messageView;
    private LinearLayout previewContainer;
    private View overlayView;
    private LifecycleChangedFilter lifecycleObserver;
    /**
     * True when state was saved for a recreation; onDestroy uses it to hold back the deferred
     * notice.
     */
    private boolean isRecreating;
    /**
     * Guards finishCapture so that a second call only logs and returns.
     */
    private boolean dismissing = false;
    /**
     * Request this screen serves; it is replaced by an empty Intent when the launching intent
     * carries none, and it supplies the response settings and the extras that are copied or
     * recorded.
     */
    private Intent originalIntent;
    private String errorMessage;
    private String cancelEvent;
    private String captureEvent;
    private int capturePercentVertical;
    private int capturePercentHorizontal;
    private String ocrSuffix;

    public OcrActivity() {
        caption = "";
        provider = "";
        lifecycleObserver = new LifecycleChangedFilter();
        // Created up front so the first capture click has a timer to cancel.
        captureTimer = new Timer();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492901);

        // The screen stays on only when the config value is exactly 1; any other value clears the
        // flag.
        if (EvolveConfig.getInstance().getInt("[defaults]keep_screen_on", 0) == 1) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // This registration is undone in onDestroy.
        lifecycleObserver.register(this, new FinishOnBackgroundObserver(this));
        // A fresh start stays false; only a bundle written by onSaveInstanceState marks a
        // recreation.
        isRecreating = false;

        if (savedInstanceState != null) {
            // Restoring capturedText and validating lets onResume show the prompt again after
            // recreation.
            capturedText = savedInstanceState.getString("CapturedText");
            validating = savedInstanceState.getBoolean("Validating");
            isRecreating = savedInstanceState.getBoolean("uiReCreation", false);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("CapturedText", capturedText);
        outState.putBoolean("Validating", validating);

        // Captured text still pending (neither delivered nor retried) is handed to sendResult
        // before saving. With worker validation this shows the prompt again.
        if(!HexStrings.isNullOrEmpty(capturedText)){
            sendResult(capturedText);
        }

        outState.putBoolean("uiReCreation", true);
        // Kept in this instance as well as in the bundle, because onDestroy of this same instance
        // reads it.
        isRecreating = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Every option below comes from this nested intent, not from the intent that started
            // the activity.
            originalIntent = getIntent().getParcelableExtra("com.taltelor.evolve.messages.extra.ORIGINAL_INTENT");
            if (originalIntent == null) {
                originalIntent = new Intent();
            }

            Bundle extras = originalIntent.getExtras();
            if (extras == null) {
                // something is fatally wrong if we don't have extras
                Logger.warn(TAG + " intent does not have extras, aborting");
                finish();
            }

            caption = extras.getString("CAPTION");
            String allowCancelStr = extras.getString("ALLOWCANCEL");
            // Only the exact string "1" enables an option: "1" gives true, while "true", "0" or a
            // missing extra give false; worker validation follows the same rule.
            allowCancel = !HexStrings.isNullOrEmpty(allowCancelStr) && allowCancelStr.contentEquals("1");

            String allowWorkerValidationStr = extras.getString("ALLOWWORKERVALIDATION");
            allowWorkerValidation = !HexStrings.isNullOrEmpty(allowWorkerValidationStr) && allowWorkerValidationStr.contentEquals("1");

            provider = extras.getString("PROVIDER");
            // A missing or empty provider becomes GOOGLEVISION.
            if (HexStrings.isNullOrEmpty(provider)) {
                provider = "GOOGLEVISION";
            }

            ocrSuffix = extras.getString("OCRSUFFIX");
            captureEvent = extras.getString("RECORDCAPTUREEVENT");

            // Absent events become empty strings, which finishCapture treats as nothing to record.
            captureEvent = HexStrings.isNullOrEmpty(captureEvent) ? "" : captureEvent;
            cancelEvent = extras.getString("RECORDCANCELEVENT");

            cancelEvent = HexStrings.isNullOrEmpty(cancelEvent) ? "" : cancelEvent;

            // Capture area percentages for createView; 15 is given to IntParser.parse for the
            // vertical value and 90 for the horizontal one.
            capturePercentVertical = IntParser.parse(extras.getString("CAPTUREPERCENTVERTICAL"), 15);
            capturePercentHorizontal = IntParser.parse(extras.getString("CAPTUREPERCENTHORIZONTAL"), 90);

            // Views are looked up through the root of the content view.
            View contentView = findViewById(android.R.id.content);
            View rootView = contentView.getRootView();
            captionView = rootView.findViewById(R.id.caption);
            messageView = rootView.findViewById(R.id.message);
            cancelButton = rootView.findViewById(R.id.buttonCancel);
            captureButton = rootView.findViewById(R.id.buttonCapture);
            previewContainer = rootView.findViewById(R.id.cameraPreview);

            overlayView = rootView.findViewById(R.id.overlayView);
            overlayView.setVisibility(View.VISIBLE);

            // Without cancel permission the button is hidden here and shown again only while the
            // validation prompt is up.
            if(!allowCancel){
                cancelButton.setVisibility(View.GONE);
            }

            captureButton.setTextColor(Color.GREEN);
            cancelButton.setTextColor(Color.RED);

            cancelButton.setOnClickListener(this);
            captureButton.setOnClickListener(this);

            captionView.bringToFront();

            // Uniform auto-sizing of the caption is set only on API 26 and later.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                TextViewCompat.setAutoSizeTextTypeWithDefaults(captionView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            }

            captionView.setText(caption);

            // This activity observes the stream; its results arrive in update(). The stream of an
            // earlier resume is ended and its preview removed first.
            if (cameraView != null) {
                cameraView.removeObserver(this);
                cameraView.end();
                previewContainer.removeView(cameraPreview);
            }
            // A new stream view is made on each resume, so the preview and the observer are
            // rebuilt every time the screen returns.
            cameraView = new CameraStreamingView();
            cameraView.addObserver(this);

            try {
                Logger.debug(TAG + ">>onViewInitialized");
                // The horizontal percentage goes first and the vertical second.
                cameraPreview = cameraView.createView(this, capturePercentHorizontal, capturePercentVertical);

                // show the camera preview in its container
                previewContainer.addView(cameraPreview);

                // The window type is changed only on API 23 and later, only when overlay
                // permission is granted, and only before the window is added.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Window wd = getWindow();
                    if (wd != null && Settings.canDrawOverlays(this) && wd.getDecorView().getParent() == null)
                        getWindow().setType(WindowManager.LayoutParams.TYPE_PHONE);
                }

                // Pan mode keeps the layout size when a soft keyboard opens and shifts the window
                // instead.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                Logger.debug(TAG + "<<onViewInitialized");

            } catch (Exception e) {
                // A failed preview goes through closeActivity, which ends the stream, finishes and
                // reports completion.
                Logger.error(TAG + "onViewInitialized", e);
                closeActivity();
            }

            // After a recreation with the prompt pending, the restored text is shown again
            // together with the validation buttons.
            if(validating) {
                messageView.setText("The captured text is \n[" + capturedText + "]\n Accept or Retry?");
                updateButtons(true);
            }
        } catch (Exception e) {
            // Any other failure finishes directly, without closeActivity, so no completion is
            // reported here; since the activity is finishing, onDestroy then sends the deferred
            // notice unless closeActivity already ran.
            Logger.error(TAG, e);
            this.finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonCapture:
                // Outside validation the button starts a capture: it stays disabled and gray until
                // updateButtons re-enables it, and capturing lets update accept results.
                if(!validating) {
                    captureButton.setEnabled(false);
                    cameraView.captureText(true);
                    capturing = true;

                    captureButton.setTextColor(Color.GRAY);

                    // timeout for capture in case ocr fails to perform a result
                    captureTimer.cancel();
                    // A cancelled Timer rejects new tasks, so a fresh one is made; after 5000 ms
                    // CaptureTimeoutTask runs OcrTimeout on the UI thread unless update cancels
                    // the timer first.
                    captureTimer = new Timer();
                    captureTimer.schedule(new CaptureTimeoutTask(this), 5000);
                }else{
                    // Accept: turning worker validation off makes sendResult deliver the text
                    // instead of prompting again.
                    allowWorkerValidation = false;
                    validating = false;
                    sendResult(capturedText);
                }
                break;
            case R.id.buttonCancel:
                // Retry during validation drops the pending text, restores the normal buttons and
                // passes false to captureText on the stream.
                if(validating) {
                    validating = false;
                    capturedText = null;
                    updateButtons(false);
                    cameraView.captureText(false);
                }else{
                    // Outside validation, cancel ends the screen as unsuccessful, so the cancel
                    // event is the one recorded.
                    finishCapture(false);
                }
                break;
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Each notification from the stream carries a Bundle: result "fail" with an optional
        // reason, or a text entry.
        Bundle data = (Bundle) arg;

        String result = data.getString("result");
        // Only the exact value "fail" takes the error branch; any other or missing result is read
        // as text.
        if (!HexStrings.isNullOrEmpty(result) && result.contentEquals("fail")) {
            String msg = data.getString("reason");
            // With no reason the message reads "Camera error " with nothing after it.
            msg = HexStrings.isNullOrEmpty(msg) ? "" : msg;
            errorMessage = "Camera error " + msg;
            // The error screen keeps only the cancel button, so the user can leave but cannot
            // capture again.
            cancelButton.setVisibility(View.VISIBLE);
            captureButton.setVisibility(View.GONE);
            messageView.setVisibility(View.VISIBLE);
            captionView.setVisibility(View.INVISIBLE);

            cancelButton.setText((getApplicationContext().getResources().getText(2131886294)));
            cancelButton.setTextColor(Color.RED);
            messageView.bringToFront();
            messageView.setText(errorMessage);
        } else {
            final String text = data.getString("text");
            Logger.debug(TAG + " text captured [" + text + "]");

            // Text that arrives before a capture click is ignored.
            if (!capturing) {
                Logger.debug(TAG + " received an update from OCR while capturing is off!");
                return;
            }

            // Empty text starts another capture while the timeout keeps running, so repeated empty
            // attempts still end after five seconds.
            if (HexStrings.isNullOrEmpty(text)) {
                cameraView.captureText(true);
                return;
            }

            // cancel image capture timout as we now received text
            captureTimer.cancel();

            // hand the captured text over on the UI thread
            runOnUiThread(new CapturedTextHandler(this, text));
        }
    }

    /**
     * Also called from onSaveInstanceState and on accept; allowWorkerValidation decides whether
     * the text is shown again or delivered.
     */
    final void sendResult(String text) {
        // With worker validation the text is only shown for accept or retry, and nothing is sent
        // yet.
        if (allowWorkerValidation) {
            validating = true;
            messageView.setText("The captured text is \n[" + text + "]\n Accept or Retry?");
            updateButtons(true);
        } else {
            // Clearing the text keeps onSaveInstanceState from handing it to sendResult again.
            capturedText = null;
            // The suffix is appended to the text: for text "AB12" and suffix "-X" the delivered
            // value is "AB12-X", and a missing suffix leaves "AB12".
            if (HexStrings.isNullOrEmpty(ocrSuffix)) {
                ocrSuffix = "";
            }

            Intent response = new Intent();
            String responseAction = originalIntent.getStringExtra("RESPONDTOACTION");
            // Without RESPONDTOACTION the text goes out through ScannerBroadcaster instead of a
            // response intent.
            if (HexStrings.isNullOrEmpty(responseAction)) {
                // Default behaviour sending to TE
                Logger.info(TAG + " response intent is not defined, sending to TE by default");
                ScannerBroadcaster.sendScan(getApplicationContext(), text + ocrSuffix, 161);
            } else {
                // The response takes its action, its category (Intent.CATEGORY_DEFAULT when none
                // is given) and the name of its text extra from the original intent.
                response.setAction(responseAction);
                String responseCategory = originalIntent.getStringExtra("RESPONDTOCATEGORY");
                response.addCategory(HexStrings.isNullOrEmpty(responseCategory) ? Intent.CATEGORY_DEFAULT : responseCategory);
                response.putExtra(originalIntent.getStringExtra("RESPONDTODATA_EXTRANAME"), text + ocrSuffix);

                // Every other extra of the original request is carried over, except the OCR
                // settings and response keys listed here.
                BundleUtils.copyExtrasExcept(originalIntent, response, Arrays.asList(
                        "EXTENSION",
                        "ei_prov_code",
                    "ALLOWWORKERVALIDATION",
                    "ALLOWCANCEL",
                    "PROVIDER",
                    "CAPTION",
                    "RECORDCAPTUREEVENT",
                    "RECORDCANCELEVENT",
                    "OCRSUFFIX",
                    "CAPTUREPERCENTVERTICAL",
                    "CAPTUREPERCENTHORIZONTAL",
                    "RESPONDTOACTION",
                    "RESPONDTOCATEGORY",
                    "RESPONDTODATA_EXTRANAME"
                ));

                getApplicationContext().sendBroadcast(response);
            }

            // Both delivery paths end as a successful capture, so the capture event is the one
            // recorded.
            finishCapture(true);
        }
    }

    /**
     * Switches between the capture layout (false) and the accept-or-retry layout (true).
     */
    private void updateButtons(boolean validation) {
        // When cancel is allowed the button stays visible in both modes; otherwise it appears only
        // during validation.
        if (!allowCancel) {
            cancelButton.setVisibility(validation ? View.VISIBLE : View.GONE);
        }
        messageView.setVisibility(validation ? View.VISIBLE : View.INVISIBLE);
        captionView.setVisibility(validation ? View.INVISIBLE : View.VISIBLE);

        // Re-enables the capture button that a capture click disabled.
        captureButton.setTextColor(Color.GREEN);
        captureButton.setEnabled(true);
        // The cancel label and color follow the mode, gray during validation and red otherwise.
        cancelButton.setText((getApplicationContext().getResources().getText(validation ? 2131886302 : 2131886294)));
        cancelButton.setTextColor(validation ? Color.GRAY : Color.RED);
        if(validation)
            messageView.bringToFront();
    }

    private void finishCapture(boolean ok) {
        // A second call, such as a cancel click after a result, only logs.
        if(dismissing) {
            Logger.warn(TAG + ".handleDismiss already dismissing");
            return;
        }

        dismissing = true;
        // ok picks the capture event, otherwise the cancel event; an empty event skips recording
        // and goes straight to closeActivity.
        String recordEvent = ok ? captureEvent : cancelEvent;
        if (!HexStrings.isNullOrEmpty(recordEvent)) {
            // The extras of the original request are sent with the event as a single string.
            String strReqValues = BundleUtils.extrasToString(originalIntent.getExtras());

            Logger.info("OCR message recording response");
            // The writer is created on first use and shared through its static field.
            if(TimestampedLogWriter.instance == null)
                TimestampedLogWriter.instance = new TimestampedLogWriter();
            TimestampedLogWriter.instance.send(recordEvent, strReqValues);

            // Unless the server setting is exactly 1, a dialog is shown and the method returns
            // without calling closeActivity, with dismissing left true.
            if( EvolveConfig.getInstance().getInt("[defaults]server", 0) != 1) {
                Logger.info("Display message no server is configured");
                DialogUtils.showMessageDialog("Cannot Send Message. No server is configured. Please contact your supervisor", "",
                        getApplicationContext(), new MessageDismissListener(this));
                return;
            }
        }

        closeActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        lifecycleObserver.unregister(this);

        // Sends the destroy notice only if closeActivity has not already sent completion, and not
        // during a recreation (a finishing screen is not recreated, even after its state was saved).
        if(!completionSent && (!isRecreating || isFinishing())) {
            InMessageService.sendDeferred(this);
            completionSent = true;
        }
    }

    /*
        Ends the camera stream and closes the activity
     */
    final void closeActivity() {
        try {
            cameraView.removeObserver(this);
            cameraView.end();
            finish();
        } catch (Exception ex) {
            Logger.error(ex.toString());
            Log.e(TAG, ex.toString());
        } finally {
            // Runs even if ending the stream or finishing throws, so completion is reported
            // whenever closeActivity runs, and onDestroy then adds no deferred notice.
            completionSent = true;
            InMessageService.sendCompleted(getApplicationContext(), originalIntent);
        }
    }

    @Override
    public void onBackPressed() {
        Logger.debug(TAG + ".onBackPressed");
        // Back closes through closeActivity, not finishCapture, so no cancel event is recorded;
        // without cancel permission back does nothing.
        if(allowCancel)
            closeActivity();
        else
            Logger.debug(TAG + ".onBackPressed - cancel not allowed");
    }
}

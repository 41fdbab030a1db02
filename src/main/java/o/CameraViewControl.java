/*
 * Runs a full-screen camera screen that streams a live preview, captures one still picture, saves
 * it as a JPG or PNG file in the picture directory and reports the outcome to its own observers.
 * onInitializeView reads the intent extras (flash button, file name pattern, format, captions),
 * and onResume creates the streaming view and registers this object as its observer. The capture
 * button or Enter key calls handleCapture, which arms a timeout and asks the view for a bitmap.
 * The view answers through update, which writes the file and switches to review mode. Done then
 * reports "ok" with the file path, while Cancel or a back key reports "cancelled". The
 * cameraRunning flag and pictureFile are the shared state that decide what each button and key
 * means, and both are kept across recreation through the saved instance state.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;

import com.taltelor.evolve.R;
import com.taltelor.evolve.ui.controls.Camera2ApiStreamingView;
import com.taltelor.evolve.ui.controls.ICameraStreamView;
import com.taltelor.evolve.ui.controls.ViewContainer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class CameraViewControl extends ViewContainer implements View.OnClickListener, Observer {
    static final String TAG = "CameraViewControl";
    final Context context;
    private final Intent intent;
    private TextView messageText;
    private Button doneButton;
    Button captureButton;
    private Button cancelButton;
    private Button flashButton;

    private LinearLayout controlsLayout;
    /**
     * Null while no picture is stored. When non-null it names a written file that still waits to
     * be accepted; cancel, retake and onDestroy delete it unless the done path clears this field
     * first.
     */
    private File pictureFile = null;
    private ICameraStreamView cameraView;
    private boolean flashOn;
    /**
     * True means the live preview is showing, false means a taken picture is under review. It
     * decides whether the capture button and Enter key capture or retake/accept, and which buttons
     * updateControls shows.
     */
    private boolean cameraRunning = true;
    private int captureTimeoutSeconds = 10; // 10 seconds

    private CameraChecker cameraChecker = new CameraChecker();

    ProgressBar progressBar;
    private FrameLayout cameraContainer;
    private TextView captionText;
    private TextView captionTextBottom;
    /**
     * The $Count() token is replaced in update with a millisecond counter before the whole pattern
     * goes to fileNameFormatter; the FILENAMESTRUCTURE extra can replace this default.
     */
    private String fileNameFormat = "image$Date(yyyymmdd)_$Time(hhmmss.lll)_$Count()";
    /**
     * Holds only "JPG" or "PNG"; update uses it to pick both the compression format and the file
     * extension.
     */
    private String pictureFormat = "JPG";
    private FileNamePatternFormatter fileNameFormatter;
    /**
     * A single thread, used only for the capture timeout. onDestroy shuts it down and the next
     * onResume makes a new one, since the screen shows this control again for the next picture.
     */
    private ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
    /**
     * The pending timeout task for the current capture; it is null until the first capture and is
     * cancelled when a result arrives, on pause, or before a new capture.
     */
    private ScheduledFuture<?> captureTimer = null;

    public CameraViewControl(@NonNull final Context ctx, @NonNull final Intent intent) {
        this.context = ctx;
        this.intent = intent;
        this.fileNameFormatter = new FileNamePatternFormatter(new FileNamePatternContext(context));
    }

    @Override
    public void onCreate(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onCreate(view, savedInstanceState);
        // Restores the two keys written by onSaveInstanceState; any failure is only logged, so the
        // control then keeps its field defaults.
        if (savedInstanceState != null) {
            try {
                this.cameraRunning = savedInstanceState.getBoolean("cameraView:cameraRunning");
                String picturePathString = savedInstanceState.getString("cameraView:pictureFile");
                if (!HexStrings.isNullOrEmpty(picturePathString)) {
                    this.pictureFile = new File(picturePathString);
                }
            } catch (Exception ex) {
                Logger.debug(TAG + "onCreate", ex);
            }
        }
    }

    @Override
    @SuppressWarnings("all")
    public boolean onInitializeView(@NonNull final View view) {
        // Starts each initialisation without a stored picture, whatever onCreate may have
        // restored.
        pictureFile = null;
        controlsLayout = view.findViewById(R.id.cameraControls);
        flashButton = view.findViewById(R.id.buttonFlash);
        flashButton.setOnClickListener(this);
        captureButton = view.findViewById(R.id.buttonCapture);
        captureButton.setOnClickListener(this);
        doneButton = view.findViewById(R.id.buttonDone);
        doneButton.setOnClickListener(this);
        cancelButton = view.findViewById(R.id.buttonCancel);
        cancelButton.setOnClickListener(this);
        captionText = view.findViewById(R.id.caption);
        captionTextBottom = view.findViewById(R.id.captionBottom);

        progressBar = view.findViewById(R.id.progressBarSign);
        progressBar.setVisibility(View.GONE);
        cameraContainer = view.findViewById(R.id.frameLayoutCamera);
        // Uniform text auto-sizing of both caption views is turned on only from Android O upward;
        // older versions keep the layout's fixed text size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(captionText, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            TextViewCompat.setAutoSizeTextTypeWithDefaults(captionTextBottom, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        }
        messageText = view.findViewById(R.id.textViewMessage);
        // An intent without extras gets an empty bundle, so every lookup below returns null and
        // the defaults stay in place.
        Bundle bundle = this.intent.getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        String temp = (String) bundle.get("FLASHCONTROL");
        // The flash button is shown only when FLASHCONTROL is exactly "1"; any other value, or
        // none, hides it.
        if (!HexStrings.isNullOrEmpty(temp) && "1".contentEquals(temp)) {
            flashButton.setVisibility(View.VISIBLE);
        } else {
            flashButton.setVisibility(View.GONE);
        }
        String nameFormat = (String) bundle.get("FILENAMESTRUCTURE");
        if (!HexStrings.isNullOrEmpty(nameFormat)) {
            fileNameFormat = nameFormat;
        }
        String formatName = (String) bundle.get("PICTUREFORMAT");
        // The match ignores case, so "png" or "Png" selects PNG, while any other value leaves the
        // JPG default.
        if (!HexStrings.isNullOrEmpty(formatName)) {
            if ("PNG".contentEquals(formatName.toUpperCase())) {
                this.pictureFormat = "PNG";
            }
        }
        String caption = (String) bundle.get("CAPTION");
        if (caption != null) {
            captionText.setText(caption);
        }
        String caption2 = (String) bundle.get("CAPTION2");
        // In landscape the second caption is merged into the top one and the bottom view is
        // hidden, e.g. CAPTION "Front" and CAPTION2 "Left" give "Front - Left"; with no CAPTION
        // the top view shows just "Left". In other orientations CAPTION2 goes to the bottom view.
        if (caption2 != null && !caption2.isEmpty()) {
            int orientation = DisplayUtils.getOrientation(context);
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                captionTextBottom.setVisibility(View.GONE);
                String combinedCaption = caption == null ? caption2 : String.format("%s - %s", caption, caption2);
                captionText.setText(combinedCaption);
            } else {
                captionTextBottom.setVisibility(View.VISIBLE);
                captionTextBottom.setText(caption2);
            }
        } else {
            captionTextBottom.setVisibility(View.GONE);
        }

        // Without a camera the observers get a "cancelled" result carrying a reason and status,
        // and returning false tells the caller the view did not initialise.
        if (!cameraChecker.isCameraAvailable(context)) {
            Bundle rslt = new Bundle();
            String noCameraCause = "No camera present on this device";
            rslt.putString("reason", noCameraCause);
            rslt.putString("status", "No Camera on Device");
            notifyResult("cancelled", rslt);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onResume(@Nullable Bundle savedInstanceState) {
        // onDestroy shuts the executor down, so a later resume needs a fresh one before
        // handleCapture can schedule a timeout.
        if (executor.isShutdown()) {
            executor = Executors.newScheduledThreadPool(1);
        }
        try {
            progressBar.setVisibility(View.GONE);
            cameraContainer.setVisibility(View.VISIBLE);
            cameraContainer.bringToFront();
            cameraRunning = true;
            // The first resume builds the streaming view, subscribes to its results through update
            // and adds it to the container; later resumes reuse the view and call
            // captureBitmap(false), the same call the retake path uses to return to streaming.
            if (cameraView == null) {
                cameraView = new Camera2ApiStreamingView();
                cameraView.addObserver(this);
                View cameraStreamView = cameraView.createView(context, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                cameraContainer.addView(cameraStreamView);
            } else {
                cameraView.captureBitmap(false);
            }
            updateControls();
            captureButton.setEnabled(true);
            // A picture kept from before (for example restored in onCreate) is decoded and shown
            // as a still image, which puts the control back into review mode.
            if (pictureFile != null) {
                Bitmap bitmap = BitmapFactory.decodeFile(pictureFile.getPath());
                cameraView.setStillBitmap(bitmap);
                cameraRunning = false;
            }
        } catch (Exception ex) {
            Logger.debug(TAG + "onResume", ex);
        }
        // Runs again outside the try so the buttons match cameraRunning even when a step above
        // threw.
        updateControls();
    }

    @Override
    public void onPause() {
        // The camera is stopped only if the device reports one; the capture timeout is cancelled
        // in every case so it cannot fire while paused.
        if (cameraChecker.isCameraAvailable(context)) {
            stopCamera();
        }
        cancelCaptureTimer();
    }

    @Override
    public void onDestroy() {
        // Deletes pictureFile if set, so the done path clears that field before calling here to
        // keep the accepted file on disk.
        stopCamera();
        executor.shutdownNow();
        if (pictureFile != null) {
            pictureFile.delete();
        }
    }

    /**
     * Marks the preview as stopped, ends the stream and puts the message text in front. INVISIBLE
     * keeps the container's space in the layout while hiding it.
     */
    private void stopCamera() {
        cameraRunning = false;
        if (cameraView != null) {
            cameraView.end();
        }
        messageText.setVisibility(View.VISIBLE);
        messageText.bringToFront();
        cameraContainer.setVisibility(View.INVISIBLE);
    }

    @SuppressWarnings("ConstantConditions")
    void updateControls() {
        // Preview state: the capture button captures and Done is hidden and disabled. The flash
        // text colour mirrors flashOn.
        if (cameraRunning) {
            captureButton.setText("\uf030");
            captureButton.setBackgroundColor(Color.TRANSPARENT);
            doneButton.setEnabled(false);
            doneButton.setBackgroundColor(Color.TRANSPARENT);
            doneButton.setTextColor(Color.GRAY);
            doneButton.setVisibility(View.INVISIBLE);
            cancelButton.setBackgroundColor(Color.TRANSPARENT);
            cancelButton.setTextColor(Color.RED);
            flashButton.setBackgroundColor(Color.TRANSPARENT);
            flashButton.setTextColor(flashOn ? Color.WHITE : Color.GRAY);
            // Without a streaming view nothing can be captured, so the message is shown and the
            // capture button is greyed and disabled.
            if (cameraView == null) {
                messageText.bringToFront();
                messageText.setText("The camera device is not available");
                captureButton.setTextColor(Color.GRAY);
                captureButton.setEnabled(false);
            } else {
                captureButton.setTextColor(Color.GREEN);
            }
        } else {
            // Review state: the capture button now acts as retake and Done becomes visible and
            // enabled for accepting the picture.
            captureButton.setText("\uf021");
            captureButton.setBackgroundColor(Color.TRANSPARENT);
            captureButton.setTextColor(Color.GRAY);
            captureButton.setEnabled(true);
            doneButton.setEnabled(true);
            doneButton.setBackgroundColor(Color.TRANSPARENT);
            doneButton.setTextColor(Color.GREEN);
            doneButton.setVisibility(View.VISIBLE);
            cancelButton.setBackgroundColor(Color.TRANSPARENT);
            cancelButton.setTextColor(Color.RED);
        }

        // Each bringToFront call raises that view above its siblings, so this order stacks the
        // controls and both captions over the camera container.
        controlsLayout.bringToFront();
        captureButton.bringToFront();
        doneButton.bringToFront();
        cancelButton.bringToFront();
        captionText.bringToFront();

        // Both captions are drawn semi-transparent on black so they stay readable over the
        // preview.
        captionText.setAlpha(0.7f);
        captionText.setBackgroundColor(Color.BLACK);
        captionTextBottom.bringToFront();
        captionTextBottom.setAlpha(0.7f);
        captionTextBottom.setBackgroundColor(Color.BLACK);
    }

    @Override
    @SuppressWarnings("all")
    public boolean onKey(int keyCode, final KeyEvent event) {
        // Keys are ignored while the progress bar shows a capture or accept in progress. Every
        // path of this method returns false, so the key event is never reported as consumed.
        if (progressBar.getVisibility() == View.VISIBLE) {
            Logger.info("CameraViewContro.onKey keys are not allowed during loading");
            return false;
        }

        if ((event != null) && (event.getAction() == KeyEvent.ACTION_UP)) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_ENTER: {
                    Logger.info(TAG + " HW Enter key pressed, dismissing");
                    // Enter captures while previewing, and accepts the picture while reviewing, by
                    // the same steps as the Done button.
                    if (cameraRunning) {
                        this.runOnUiThread(this::handleCapture);
                    } else {
                        doneButton.setEnabled(false);
                        doneButton.setTextColor(Color.GRAY);
                        progressBar.setVisibility(View.VISIBLE);
                        this.runOnUiThread(() -> {
                            Logger.debug(TAG + " handleDone");
                            try {
                                // With no picture the task returns early: nothing is reported,
                                // onDestroy is not called, and the progress bar stays visible.
                                if (pictureFile != null) {
                                    final Bundle rslt = new Bundle();
                                    rslt.putString("picture_file", pictureFile.getAbsolutePath());
                                    notifyResult("ok", rslt);
                                } else {
                                    Logger.warn(TAG + " Attempt to accept an empty picture");
                                    return;
                                }
                            } catch (Exception fex) {
                                Logger.error("Exception : " + fex);
                                Log.e(TAG, "error getting picture data", fex);
                                if (pictureFile != null) {
                                    pictureFile.delete();
                                }
                                notifyResult("cancelled", null);
                            }

                            // Clearing the field before onDestroy stops onDestroy from deleting
                            // the file whose path was just reported.
                            pictureFile = null;
                            onDestroy();
                        });
                    }
                }
                break;

                case KeyEvent.KEYCODE_BACK:
                case KeyEvent.KEYCODE_ESCAPE:
                // Back, Escape and X all cancel, which deletes any stored picture and reports
                // "cancelled".
                case KeyEvent.KEYCODE_X: {
                    Logger.info(TAG + " HW cancel key pressed, dismissing");
                    this.runOnUiThread(this::handleCancel);
                }
                break;

            }
        }

        return false;
    }

    @SuppressWarnings("all")
    @Override
    public void onClick(final View v) {
        // Clicks are ignored while a capture or accept is in progress, matching the guard in
        // onKey.
        if (progressBar.getVisibility() == View.VISIBLE) {
            Logger.info(TAG + " .onClick clicks are not allowed during loading");
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.buttonFlash) {
            // Toggles the flash state, updates the button colour at once and passes the new state
            // to the stream view.
            flashOn = !flashOn;
            flashButton.setTextColor(flashOn ? Color.WHITE : Color.GRAY);
            cameraView.switchFlash(flashOn);
        }
        if (viewId == R.id.buttonCapture) {
            // The same button captures in preview mode and retakes in review mode.
            if (cameraRunning) {
                handleCapture();
                return;
            } else { // handle the retake
                Logger.debug(TAG + " handleRetake");
                // A retake throws away the stored file before going back to streaming.
                if (pictureFile != null && pictureFile.exists()) {
                    pictureFile.delete();
                    pictureFile = null;
                }
                cameraRunning = true;
                try {
                    // If returning to streaming throws a RuntimeException, the control falls back
                    // to RecreateCameraRunnable on the UI thread instead of staying in review
                    // mode.
                    cameraView.captureBitmap(false);
                    updateControls();
                } catch (RuntimeException exx) {
                    Logger.info(TAG + " handleRetake", exx);
                    this.runOnUiThread(new RecreateCameraRunnable(this));
                }
                return;
            }
        }

        if (viewId == R.id.buttonDone) {
            doneButton.setEnabled(false);
            doneButton.setTextColor(Color.GRAY);
            progressBar.setVisibility(View.VISIBLE);
            // The button is disabled and the progress bar shown first, so the guards at the top of
            // onClick and onKey block repeat presses until the accept task runs.
            this.runOnUiThread(() -> {
                Logger.debug(TAG + " handleDone");
                try {
                    if (pictureFile != null) {
                        final Bundle rslt = new Bundle();
                        rslt.putString("picture_file", pictureFile.getAbsolutePath());
                        notifyResult("ok", rslt);
                    } else {
                        Logger.warn(TAG + " Attempt to accept an empty picture");
                        return;
                    }
                } catch (Exception fex) {
                    Logger.error("Exception : " + fex);
                    Log.e(TAG, "error getting picture data", fex);
                    if (pictureFile != null) {
                        pictureFile.delete();
                    }
                    notifyResult("cancelled", null);
                }

                // Clearing the field before onDestroy stops onDestroy from deleting the file whose
                // path was just reported.
                pictureFile = null;
                onDestroy();
            });
            return;
        }

        if (viewId == R.id.buttonCancel) {
            handleCancel();
        }
    }

    /**
     * Locks the capture button and shows the progress bar until update, the timeout or the error
     * path finishes. The picture itself arrives later through update.
     */
    private void handleCapture() {
        Logger.debug(TAG + " handleCapture");
        captureButton.setEnabled(false);
        captureButton.setTextColor(Color.GRAY);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.bringToFront();
        try {
            Logger.debug(TAG + " handleCapture >>takePicture");
            cancelCaptureTimer();
            // The timeout is armed before the capture call, so a capture that never reports back
            // still ends in CaptureErrorRunnable after captureTimeoutSeconds (10 by default). Any
            // earlier timer is cancelled first so only one is pending.
            captureTimer = executor.schedule(() -> runOnUiThread(new CaptureErrorRunnable(this)), captureTimeoutSeconds, TimeUnit.SECONDS);
            cameraView.captureBitmap(true);
            Logger.debug(TAG + " handleCapture <<takePicture");
        } catch (Exception exx) {
            Logger.error(TAG + " " + exx.toString());
            Toast.makeText(context, "Error taking picture", Toast.LENGTH_LONG).show();
            progressBar.setVisibility(View.GONE);
            this.runOnUiThread(new CaptureErrorRunnable(this));
        }
    }

    private void cancelCaptureTimer() {
        try {
            // cancel(false) stops a timer that has not fired yet but does not interrupt one that
            // is already running.
            if (captureTimer != null && !captureTimer.isCancelled() && !captureTimer.isDone()) {
                captureTimer.cancel(false);
            }
        } catch (Exception ex) {
            Logger.debug(TAG + ".cancelCaptureTimer", ex);
        }
    }

    /**
     * Deletes any stored picture, reports "cancelled" with no parameters and tears the control
     * down.
     */
    private void handleCancel() {
        Logger.debug(TAG + " handleCancel");
        if (pictureFile != null) {
            pictureFile.delete();
        }
        pictureFile = null;
        notifyResult("cancelled", null);
        onDestroy();
    }

    /**
     * Observers receive a bundle with "result" set to state and "params" set to result, which may
     * be null. setChanged is required, because Observable.notifyObservers does nothing unless the
     * changed flag is set.
     */
    private void notifyResult(String state, Bundle result) {
        Bundle data = new Bundle();
        data.putString("result", state);
        data.putBundle("params", result);
        this.setChanged();
        this.notifyObservers(data);
    }

    @Override
    public void update(Observable observable, Object obj) {
        Logger.info(TAG + " Camera update");
        Bundle data = (Bundle) obj;
        String stateId = data.getString("result");
        String cause = data.getString("reason");
        if (HexStrings.isNullOrEmpty(stateId)) {
            Logger.info(TAG + " result is not valid");
            Bundle rslt = new Bundle();
            rslt.putString("reason", cause);
            rslt.putString("status", stateId);
            notifyResult("cancelled", rslt);
            return;
        }

        if (stateId.contentEquals("fail")) {
            Logger.info(TAG + " result is not valid");
            Bundle rslt = new Bundle();
            rslt.putString("reason", cause);
            rslt.putString("status", stateId);
            notifyResult("cancelled", rslt);
            return;
        }

        try {
            Bitmap bitmap = (Bitmap) data.getParcelable("bitmap");

            Logger.debug(TAG + ">>update data size = " + (bitmap == null ? "null" : bitmap.getByteCount()));

            // A result has arrived, so the pending timeout must not fire CaptureErrorRunnable
            // afterwards.
            cancelCaptureTimer();

            long currentTimeMillis = System.currentTimeMillis();
            String countValue = Long.toString(currentTimeMillis);
            // With a time of 123456 ms, "$Count()" becomes "____C123456____" before the formatter
            // handles the other tokens of the pattern.
            String nameFormatCounter = "____C" + countValue + "____";
            String pictureName = fileNameFormat.replace("$Count()", nameFormatCounter);
            String fileNameBase = fileNameFormatter.onTransact(context, pictureName, System.currentTimeMillis());
            String fileExtension = "PNG".contentEquals(pictureFormat) ? "png" : "jpg";
            String collisioTicks = "";
            // Although we have time-stamped the file names collision is still possible
            // Because a picture may be taken at the same millisecond as a previous one
            // so add some ticks to assure different name.

            for (int i = 0; ; i++) {
                // The first name tried is the plain base plus extension, e.g. "img.jpg"; after
                // each collision a tick string is inserted before the extension.
                String fileNameAppendix = collisioTicks + "." + fileExtension;
                String fileNameComposite = fileNameBase + fileNameAppendix;

                File candidate = new File(PictureDirectory.get(), fileNameComposite);
                // FILENAMESTRUCTURE comes from the intent and may contain path segments. A name
                // that resolves outside the picture directory throws IOException, which is handled
                // below as a capture error, so no file is written.
                if (!isInsideDirectory(new File(PictureDirectory.get(), "."), candidate)) {
                    throw new IOException("Picture file name resolves outside the picture directory");
                }
                if (!candidate.exists()) {

                    pictureFile = candidate;
                    // The file is created empty and then filled by the compress call; a null
                    // bitmap throws here and ends in the generic catch below.
                    pictureFile.createNewFile();
                    OutputStream fos = new FileOutputStream(pictureFile);
                    try {
                        // Quality 95 affects only JPEG, since PNG compression is lossless and
                        // ignores the quality value.
                        bitmap.compress("PNG".contentEquals(pictureFormat) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 95, fos);
                    } finally {
                        fos.close();
                    }
                    // Once the file is written the control switches to review mode, which enables
                    // Done and turns the capture button into retake.
                    cameraRunning = false;
                    updateControls();
                    String msg = pictureFile.getAbsolutePath();
                    Logger.debug(TAG + " .onPictureTaken store completed " + msg);
                    break;
                } else {
                    Logger.warn("File name collision detected file " + candidate.getAbsolutePath() + " already exist");
                    // The tick string is the current millisecond value followed by the attempt
                    // index, e.g. "1234560" for time 123456 and i = 0. After ten names have
                    // collided (i = 9) the loop gives up with an IOException.
                    collisioTicks = Long.toString(System.currentTimeMillis()) + i;
                    if (i + 1 >= 10) {
                        throw new IOException("Could not get a unique file name");
                    }
                }
            }
        } catch (FileNotFoundException ex) {
            // Every failure path runs the same CaptureErrorRunnable, and the finally block hides
            // the progress bar whether or not the save worked.
            Logger.info(TAG + " File not found: ", ex);
            this.runOnUiThread(new CaptureErrorRunnable(this));
        } catch (IOException ex) {
            Logger.info(TAG + " Error accessing file: ", ex);
            this.runOnUiThread(new CaptureErrorRunnable(this));
        } catch (Exception ex) {
            Logger.info(TAG + " unhandled exception: ", ex);
            this.runOnUiThread(new CaptureErrorRunnable(this));
        } finally {
            progressBar.setVisibility(View.GONE);
        }
        Logger.debug(TAG + "<< onPictureTaken");
    }

    /**
     * Compares canonical paths, which resolve "." and "..". The appended separator stops a sibling
     * such as "/pics2/a.jpg" from matching the base "/pics".
     */
    private static boolean isInsideDirectory(File directory, File file) throws IOException {
        String base = directory.getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base += File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        // These keys must match the ones read back in onCreate; a null path means no picture is
        // stored.
        outState.putBoolean("cameraView:cameraRunning", cameraRunning);
        outState.putString("cameraView:pictureFile", pictureFile == null ? null : pictureFile.getPath());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change only logs the new orientation while previewing; captions are laid
        // out by orientation only in onInitializeView.
        if (cameraRunning) {
            Logger.debug(TAG + "onConfigurationChanged orientation " + newConfig.orientation);
        }
    }

}

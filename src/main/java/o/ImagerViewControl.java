/*
 * Drives a picture-taking screen backed by the imager plugin from ServiceLocator and reports the
 * outcome to its own observers as a bundle with "result" ("ok" or "cancelled") and an optional
 * "params" bundle. onInitializeView binds the widgets, reads the intent extras (file name pattern,
 * format, captions) and reports cancelled when no supported imager exists. onResume enables the
 * imager and subscribes to it; onPause and onDestroy unsubscribe and disable it. Each imager
 * update brings a bitmap that is compressed into a uniquely named file, and that file in
 * pictureFile decides the button states, the path returned by done and what retake or cancel
 * delete.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import app.ImagerPlugin;
import com.taltelor.evolve.ui.controls.ViewContainer;
import core.ServiceLocator;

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

public final class ImagerViewControl extends ViewContainer implements View.OnClickListener, Observer {
    static final String TAG;
    private FrameLayout cameraFrame;
    private TextView caption2View;
    private TextView captionView;
    private LinearLayout buttonBar;
    private ImageView pictureView;
    private TextView hintView;
    private Button retakeButton;
    private Button cancelButton;
    private ProgressBar progressBar;
    private Button doneButton;
    private File pictureFile = null;
    /**
     * $Count() is replaced with a timestamp token in update before the rest of the pattern goes to
     * fileNameFormatter.
     */
    private String fileNameStructure = "image$Date(yyyymmdd)_$Time(hhmmss.lll)_$Count()";
    /**
     * Either "JPG" or "PNG"; it picks both the compression format and the file extension.
     */
    private String pictureFormat = "JPG";
    private final ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
    private ScheduledFuture<?> scheduledFuture = null;
    final Context context;
    private final Intent intent;
    private FileNamePatternFormatter fileNameFormatter;

    static {
        TAG = "ImagerViewControl";
    }

    public ImagerViewControl(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
        this.fileNameFormatter = new FileNamePatternFormatter(new FileNamePatternContext(context));
    }

    @Override // com.taltelor.evolve.ui.controls.ViewContainer
    public final void onCreate(View view, Bundle bundle) {
        super.onCreate(view, bundle);
        if (bundle != null) {
            try {
                String string = bundle.getString("imagerView:pictureFile");
                if (!HexStrings.isNullOrEmpty(string)) {
                    this.pictureFile = new File(string);
                }
            } catch (Exception e) {
                StringBuilder sb = new StringBuilder();
                sb.append(TAG);
                sb.append("onCreate");
                Logger.debug(sb.toString(), e);
            }
        }
    }

    @Override // com.taltelor.evolve.ui.controls.ViewContainer
    public final boolean onInitializeView(View view) {
        // Any previously held path is dropped, so a freshly bound view starts with no picture.
        this.pictureFile = null;
        this.buttonBar = (LinearLayout) view.findViewById(2131296261);
        this.retakeButton = (Button) view.findViewById(2131296375);
        this.retakeButton.setOnClickListener(this);
        this.doneButton = (Button) view.findViewById(2131296377);
        this.doneButton.setOnClickListener(this);
        this.cancelButton = (Button) view.findViewById(2131296376);
        this.cancelButton.setOnClickListener(this);
        this.captionView = (TextView) view.findViewById(2131296421);
        this.caption2View = (TextView) view.findViewById(2131296422);
        ProgressBar progressBar = (ProgressBar) view.findViewById(2131296660);
        this.progressBar = progressBar;
        progressBar.setVisibility(View.GONE);
        this.cameraFrame = (FrameLayout) view.findViewById(2131296417);
        ImageView imageView = new ImageView(this.context);
        this.pictureView = imageView;
        // The picture view fills the whole camera frame (-1 is MATCH_PARENT for both sizes).
        this.cameraFrame.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
        boolean supported = true;
        // Uniform auto-sizing of the captions is applied only on API 26 and newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(this.captionView, 1);
            TextViewCompat.setAutoSizeTextTypeWithDefaults(this.caption2View, 1);
        }
        TextView textView = (TextView) view.findViewById(2131296416);
        this.hintView = textView;
        textView.setText("Press the trigger to use the imager for picture taking.");
        Bundle extras = this.intent.getExtras();
        if (extras == null) {
            extras = new Bundle();
        }
        // Extras are cast to String, so a non-string value under these keys throws here.
        String nameStructure = (String) extras.get("FILENAMESTRUCTURE");
        if (!HexStrings.isNullOrEmpty(nameStructure)) {
            this.fileNameStructure = nameStructure;
        }
        String format = (String) extras.get("PICTUREFORMAT");
        // Only "PNG" in any letter case switches the format, e.g. "png" gives PNG while "gif"
        // keeps JPG.
        if (!HexStrings.isNullOrEmpty(format) && "PNG".contentEquals(format.toUpperCase())) {
            this.pictureFormat = "PNG";
        }
        String caption = (String) extras.get("CAPTION");
        if (caption != null) {
            this.captionView.setText(caption);
        }
        String caption2 = (String) extras.get("CAPTION2");
        // With no second caption its view is hidden; when getOrientation reports 2 it is folded
        // into the first, e.g. "Front" and "Left" give "Front - Left", or just "Left" without a
        // first caption.
        if (caption2 == null || caption2.isEmpty()) {
            this.caption2View.setVisibility(View.GONE);
        } else if (DisplayUtils.getOrientation(this.context) == 2) {
            this.caption2View.setVisibility(View.GONE);
            this.captionView.setText(caption == null ? caption2 : String.format("%s - %s", caption, caption2));
        } else {
            this.caption2View.setVisibility(View.VISIBLE);
            this.caption2View.setText(caption2);
        }
        // A missing or unsupported imager makes the view report cancelled with a reason and
        // status, and the false return tells the container setup failed.
        Object imager = ServiceLocator.get(ImagerPlugin.KEY);
        if (imager == null || !((ImagerPlugin) imager).isSupported()) {
            supported = false;
        }
        if (!supported) {
            Bundle bundle = new Bundle();
            bundle.putString("reason", "Imager is not supported for this device.");
            bundle.putString("status", "No Imager on Device");
            notifyResult("cancelled", bundle);
        }
        return supported;
    }

    @Override // com.taltelor.evolve.ui.controls.ViewContainer
    public final void onResume(Bundle bundle) {
        // Shows the camera frame, enables the imager and subscribes to its updates; imager
        // failures are ignored so the screen still becomes usable, and a picture already on disk
        // is shown again.
        try {
            this.progressBar.setVisibility(View.GONE);
            this.cameraFrame.setVisibility(View.VISIBLE);
            this.cameraFrame.bringToFront();
            try {
                ImagerPlugin imager = (ImagerPlugin) ServiceLocator.get(ImagerPlugin.KEY);
                if (imager != null) {
                    imager.enable(this.context);
                    imager.addObserver(this);
                }
            } catch (Exception ignored) {
            }
            updateButtons();
            this.retakeButton.setEnabled(true);
            File file = this.pictureFile;
            if (file != null) {
                Bitmap decodeFile = BitmapFactory.decodeFile(file.getPath());
                this.pictureView.setImageBitmap(decodeFile);
            }
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append(TAG);
            sb.append("onResume");
            Logger.debug(sb.toString(), e);
        }
        // Runs again outside the try so the buttons reflect pictureFile even if an earlier step
        // threw.
        updateButtons();
    }

    @Override // com.taltelor.evolve.ui.controls.ViewContainer
    public final void onPause() {
        releaseCamera();
    }

    @Override // com.taltelor.evolve.ui.controls.ViewContainer
    public final void onDestroy() {
        releaseCamera();
        File file = this.pictureFile;
        if (file != null) {
            file.delete();
        }
    }

    /**
     * Unsubscribes and disables the imager, then resets the view to the hint; a missing imager
     * throws inside the try and is swallowed so the view reset still happens.
     */
    private void releaseCamera() {
        try {
            ImagerPlugin imager = (ImagerPlugin) ServiceLocator.get(ImagerPlugin.KEY);
            imager.disable(this.context);
            imager.removeObserver(this);
        } catch (Exception ignored) {
        }
        this.hintView.setVisibility(View.VISIBLE);
        this.hintView.bringToFront();
        this.cameraFrame.setVisibility(View.INVISIBLE);
        this.pictureView.setImageBitmap(null);
    }

    /**
     * Retake label and colour and the done button depend on whether a picture exists: without one
     * retake is green and done is disabled and grey, with one retake turns grey and done is
     * enabled and green. Cancel is always red, and captions sit half-transparent on black in front
     * of the picture.
     */
    private void updateButtons() {
        this.retakeButton.setText(this.context.getString(this.pictureFile == null ? 2131886293 : 2131886302));
        this.retakeButton.setBackgroundColor(0);
        this.retakeButton.setTextColor(this.pictureFile == null ? -16711936 : -7829368);
        this.retakeButton.setEnabled(true);
        this.doneButton.setEnabled(this.pictureFile != null);
        this.doneButton.setBackgroundColor(0);
        this.doneButton.setTextColor(this.pictureFile == null ? -7829368 : -16711936);
        this.doneButton.setVisibility(View.VISIBLE);
        this.cancelButton.setBackgroundColor(0);
        this.cancelButton.setTextColor(-65536);
        this.buttonBar.bringToFront();
        this.retakeButton.bringToFront();
        this.doneButton.bringToFront();
        this.cancelButton.bringToFront();
        this.captionView.bringToFront();
        this.captionView.setAlpha(0.5f);
        this.captionView.setBackgroundColor(-16777216);
        this.caption2View.bringToFront();
        this.caption2View.setAlpha(0.5f);
        this.caption2View.setBackgroundColor(-16777216);
    }

    @Override // com.taltelor.evolve.ui.controls.ViewContainer
    public final boolean onKey(int keyCode, KeyEvent keyEvent) {
        // While the progress bar is visible (0 is VISIBLE) a done is in flight, so keys are
        // ignored.
        if (this.progressBar.getVisibility() == 0) {
            Logger.info("CameraViewContro.onKey keys are not allowed during loading");
            return false;
        }
        // Only key-up events act (1 is ACTION_UP); back (4), X (52) and escape (111) cancel, enter
        // (66) accepts. The method always returns false, so the event is never marked as consumed.
        if (keyEvent != null && keyEvent.getAction() == 1) {
            if (keyCode != 4 && keyCode != 52) {
                if (keyCode == 66) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(TAG);
                    sb.append(" HW Enter key pressed, dismissing");
                    Logger.info(sb.toString());
                    // Mirrors the done button: disable it and show progress first so further keys
                    // and clicks are ignored until handleDone runs.
                    this.doneButton.setEnabled(false);
                    this.doneButton.setTextColor(-7829368);
                    this.progressBar.setVisibility(View.VISIBLE);
                    runOnUiThread(() -> handleDone());
                    return false;
                }
                if (keyCode != 111) {
                    return false;
                }
            }
            StringBuilder sb = new StringBuilder();
            sb.append(TAG);
            sb.append(" HW cancel key pressed, dismissing");
            Logger.info(sb.toString());
            runOnUiThread(() -> handleCancel());
        }
        return false;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Clicks are ignored while a done is in progress.
        if (this.progressBar.getVisibility() == 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(TAG);
            sb.append(" .onClick clicks are not allowed during loading");
            Logger.info(sb.toString());
            return;
        }
        int id = view.getId();
        // Retake deletes the current picture and asks the imager for a new scan; if the scan
        // throws, the screen is restarted through RecreateCameraRunnable, which pauses and resumes
        // it.
        if (id == 2131296375) {
            StringBuilder sb = new StringBuilder();
            sb.append(TAG);
            sb.append(" handleRetake");
            Logger.debug(sb.toString());
            File file = this.pictureFile;
            if (file != null && file.exists()) {
                this.pictureFile.delete();
                this.pictureFile = null;
            }
            try {
                ImagerPlugin imager = (ImagerPlugin) ServiceLocator.get(ImagerPlugin.KEY);
                if (imager != null) {
                    imager.triggerScan(this.context.getApplicationContext());
                }
                updateButtons();
            } catch (RuntimeException e) {
                StringBuilder errorMessage = new StringBuilder();
                errorMessage.append(TAG);
                errorMessage.append(" handleRetake");
                Logger.info(errorMessage.toString(), e);
                runOnUiThread(new RecreateCameraRunnable(this));
            }
        } else if (id == 2131296377) {
            // Done button is disabled and progress shown before handleDone is queued, which blocks
            // repeat clicks meanwhile.
            this.doneButton.setEnabled(false);
            this.doneButton.setTextColor(-7829368);
            this.progressBar.setVisibility(View.VISIBLE);
            runOnUiThread(() -> handleDone());
        } else if (id == 2131296376) {
            handleCancel();
        }
    }

    /**
     * Reports "ok" with the absolute picture path; without a picture it only logs and returns,
     * notifying nobody and leaving the view as it is. On failure the file is deleted and cancelled
     * is reported instead.
     */
    private void handleDone() {
        StringBuilder sb = new StringBuilder();
        sb.append(TAG);
        sb.append(" handleDone");
        Logger.debug(sb.toString());
        try {
            if (this.pictureFile == null) {
                StringBuilder warning = new StringBuilder();
                warning.append(TAG);
                warning.append(" Attempt to accept an empty picture");
                Logger.warn(warning.toString());
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("picture_file", this.pictureFile.getAbsolutePath());
            notifyResult("ok", bundle);
        } catch (Exception e) {
            StringBuilder error = new StringBuilder("Exception : ");
            error.append(e);
            Logger.error(error.toString());
            Log.e(TAG, "error getting picture data", e);
            File file = this.pictureFile;
            if (file != null) {
                file.delete();
            }
            notifyResult("cancelled", null);
        }
        // Cleared before onDestroy so its cleanup does not delete the file just handed to
        // observers.
        this.pictureFile = null;
        onDestroy();
    }

    private void handleCancel() {
        StringBuilder sb = new StringBuilder();
        sb.append(TAG);
        sb.append(" handleCancel");
        Logger.debug(sb.toString());
        // Cancel discards the picture file before reporting, then tears the view down.
        File file = this.pictureFile;
        if (file != null) {
            file.delete();
        }
        this.pictureFile = null;
        notifyResult("cancelled", null);
        onDestroy();
    }

    /**
     * setChanged is required, otherwise Observable.notifyObservers delivers nothing; params may be
     * null.
     */
    private void notifyResult(String result, Bundle params) {
        Bundle bundle = new Bundle();
        bundle.putString("result", result);
        bundle.putBundle("params", params);
        setChanged();
        notifyObservers(bundle);
    }

    @Override // java.util.Observer
    public final void update(Observable observable, Object obj) {
        StringBuilder sb = new StringBuilder();
        sb.append(TAG);
        sb.append(" Imager update");
        Logger.info(sb.toString());
        Bundle bundle = (Bundle) obj;
        try {
            Bitmap bitmap = (Bitmap) bundle.getParcelable("bitmap");
            this.pictureView.setImageBitmap(bitmap);
            StringBuilder sizeMessage = new StringBuilder();
            sizeMessage.append(TAG);
            sizeMessage.append(">>update data size = ");
            sizeMessage.append(bitmap == null ? "null" : (Object) Integer.valueOf(bitmap.getByteCount()));
            Logger.debug(sizeMessage.toString());
            // The $Count() token embeds the current millis, e.g. 12345 becomes "____C12345____".
            String time = Long.toString(System.currentTimeMillis());
            StringBuilder countToken = new StringBuilder();
            countToken.append("____C");
            countToken.append(time);
            countToken.append("____");
            String replace = this.fileNameStructure.replace("$Count()", countToken.toString());
            String baseName = this.fileNameFormatter.onTransact(this.context, replace, System.currentTimeMillis());
            String extension = "PNG".contentEquals(this.pictureFormat) ? "png" : "jpg";
            String suffix = "";
            // On a name collision the suffix becomes the current millis followed by the attempt
            // index, e.g. 12345 then "123450"; the base name plus nine suffixed names are tried,
            // and the tenth collision throws IOException.
            int attempt = 0;
            while (true) {
                StringBuilder fileName = new StringBuilder();
                fileName.append(baseName);
                fileName.append(suffix);
                fileName.append(".");
                fileName.append(extension);
                File file = new File(PictureDirectory.get(), fileName.toString());
                if (!file.exists()) {
                    // pictureFile is set before writing, so if the write fails it still points at
                    // the created file.
                    this.pictureFile = file;
                    file.createNewFile();
                    OutputStream fileOutputStream = new FileOutputStream(this.pictureFile);
                    Bitmap.CompressFormat compressFormat = "PNG".contentEquals(this.pictureFormat) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
                    try {
                        // Quality 95 applies to JPEG; the lossless PNG encoder ignores it.
                        bitmap.compress(compressFormat, 95, fileOutputStream);
                    } finally {
                        // The stream is closed even when compression throws.
                        fileOutputStream.close();
                    }
                    updateButtons();
                    StringBuilder stored = new StringBuilder();
                    stored.append(TAG);
                    stored.append(" .onPictureTaken store completed ");
                    stored.append(this.pictureFile.getAbsolutePath());
                    Logger.debug(stored.toString());
                    break;
                }
                StringBuilder collision = new StringBuilder();
                collision.append("File name collision detected file ");
                collision.append(file.getAbsolutePath());
                collision.append(" already exist");
                Logger.warn(collision.toString());
                StringBuilder suffixBuilder = new StringBuilder();
                suffixBuilder.append(Long.toString(System.currentTimeMillis()));
                int nextAttempt = attempt + 1;
                suffixBuilder.append(attempt);
                suffix = suffixBuilder.toString();
                if (nextAttempt >= 10) {
                    throw new IOException("Could not get a unique file name");
                }
                attempt = nextAttempt;
            }
        } catch (FileNotFoundException e) {
            StringBuilder error = new StringBuilder();
            error.append(TAG);
            error.append(" File not found: ");
            Logger.info(error.toString(), e);
        } catch (IOException e) {
            StringBuilder error = new StringBuilder();
            error.append(TAG);
            error.append(" Error accessing file: ");
            Logger.info(error.toString(), e);
        } catch (Exception e) {
            StringBuilder error = new StringBuilder();
            error.append(TAG);
            error.append(" unhandled exception: ");
            Logger.info(error.toString(), e);
        } finally {
            this.progressBar.setVisibility(View.GONE);
        }
        StringBuilder done = new StringBuilder();
        done.append(TAG);
        done.append("<< onPictureTaken");
        Logger.debug(done.toString());
    }

    @Override // com.taltelor.evolve.ui.controls.ViewContainer
    public final void onSaveInstanceState(Bundle bundle) {
        String path;
        File file = this.pictureFile;
        // Stores the current picture path, or null when there is none.
        String key = "cameraView:pictureFile";
        if (file == null) {
            path = null;
        } else {
            path = file.getPath();
        }
        bundle.putString(key, path);
    }

    @Override // com.taltelor.evolve.ui.controls.ViewContainer
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }
}

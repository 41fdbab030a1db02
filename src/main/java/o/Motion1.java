/*
 * Signature-capture screen: the user draws on a FreeDraw view, and Done writes the drawing as a
 * PNG into the picture directory and reports it with status 1. Cancel reports status 2 with no
 * attachment, and Clear erases the canvas. Parameters come from an inner intent carried in the
 * launching intent's extras, read in onCreate and, for captions, the file-name pattern and cancel
 * rules, in onResume. onSaveInstanceState writes the current drawing to a temporary PNG, which
 * onCreate restores as the view background. completionSent links the button handlers to onDestroy,
 * which sends a deferred completion only when no button path has marked completion.
 */
package o;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.TextViewCompat;

import app.ServerTypes;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taltelor.evolve.Evolve;
import com.taltelor.evolve.R;
import com.taltelor.evolve.ui.controls.FreeDraw;
import com.taltelor.evolve.ui.controls.IconButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.util.ArrayList;

import internal.LifecycleChangedFilter;

public class Motion1 extends AppCompatActivity implements View.OnClickListener {

    private LifecycleChangedFilter sessionHelper;
    private IconButton doneButton;
    private IconButton clearButton;
    private IconButton cancelButton;

    private FreeDraw signatureView;

    private FileNamePatternFormatter fileNamer;
    private String fileNameStructure;
    private ServerTypes.ServerType destination;
    /**
     * Set in onCreate when the chosen destination has no server configured; Done then shows a
     * message dialog instead of finishing directly.
     */
    private boolean serverMissing;
    /**
     * Set by the first Done press and never cleared, so later Done presses are ignored for the
     * life of this activity.
     */
    private boolean saving;
    /**
     * Set after the Done or Cancel path has run; onDestroy checks it so the deferred completion is
     * not sent as well.
     */
    boolean completionSent;
    private String eventName;
    /**
     * Collects results across calls when the COMBINE extra is set; see sendResult.
     */
    private final EventBatch resultSender;
    /**
     * The inner intent unwrapped from the launching intent's extras, not the activity's own
     * intent; parameter lookups read from it.
     */
    private Intent intent;

    public Motion1() {
        this.sessionHelper = new LifecycleChangedFilter();
        this.completionSent = false;
        this.eventName = "";
        this.resultSender = new EventBatch();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            Logger.debug(TAG + ".onCreate");

            sessionHelper.register(this, new FinishOnBackgroundObserver(this));

            // Config value 1 keeps the screen on while signing; any other value, including the
            // default 0, clears the flag.
            if (EvolveConfig.getInstance().getInt("[defaults]keep_screen_on", 0) == 1)
                this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            else
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            Intent originalIntent = this.getIntent();

            intent = originalIntent.getParcelableExtra("com.taltelor.evolve.messages.extra.ORIGINAL_INTENT");

            // Window features must be requested before setContentView, so this call comes before
            // the layout is inflated.
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

            Window window = this.getWindow();
            if (window != null)
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            setContentView(R.layout.layout_signature);

            doneButton = findViewById(R.id.button_done);
            clearButton = findViewById(R.id.button_clear);
            cancelButton = findViewById(R.id.button_cancel);

            doneButton.setOnClickListener(this);
            doneButton.setTextColor(Color.GREEN);

            clearButton.setOnClickListener(this);
            clearButton.setTextColor(Color.GRAY);

            cancelButton.setOnClickListener(this);
            cancelButton.setTextColor(Color.RED);

            signatureView = findViewById(R.id.signature);
            signatureView.setColor(Color.BLUE);

            // A non-null bundle means the activity is being recreated, so the drawing stored by
            // onSaveInstanceState is reloaded.
            if (savedInstanceState != null) {
                String path = savedInstanceState.getString("drawing");

                if (!HexStrings.isNullOrEmpty(path)) {
                    try {
                        // Decoding is sampled to the screen size to limit memory, and the image
                        // becomes the view background so new strokes draw over it.
                        Bitmap bitmap = BitmapLoader.decodeSampledFile(path, getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
                        BitmapDrawable drawable = new BitmapDrawable(bitmap);
                        signatureView.setBackground(drawable);

                        // The temporary file is deleted once loaded, since onSaveInstanceState
                        // writes it again on each save.
                        app.FileUtils.deleteQuietly(new File(path));
                    } catch (Exception e) {
                        Logger.error(TAG + ".onCreate ", e);
                    }
                }
            } else
                signatureView.setBackgroundColor(Color.WHITE);

            fileNamer = new FileNamePatternFormatter(new FileNamePatternContext(getApplicationContext()));

            // DESTINATION decides both the missing-server checks below and the scheme name used by
            // sendResult.
            this.destination = ServerTypes.parse(intent.getStringExtra("DESTINATION"));

            // Each check flags serverMissing when its destination's server setting is off or
            // empty; the signature is still saved, but Done shows a notice first.
            if (this.destination == ServerTypes.ServerType.Evolve && EvolveConfig.getInstance().getInt("[defaults]server", 0) != 1) {
                Logger.warn(TAG + " Picture taking requested but no Evolve server is configured");
                serverMissing = true;
            }

            if (this.destination == ServerTypes.ServerType.Alternative && HexStrings.isNullOrEmpty(EvolveConfig.getInstance().getString("[defaults]alternative_server"))) {
                Logger.warn(TAG + " Picture taking requested for alternative server but no alternative server is configured");
                serverMissing = true;
            }

            if (this.destination == ServerTypes.ServerType.Ftp && HexStrings.isNullOrEmpty(EvolveConfig.getInstance().getString("[defaults]ftp_server"))) {
                Logger.warn(TAG + " Picture taking requested for ftp server but no ftp server is configured");
                serverMissing = true;
            }
        } catch (Exception e) {
            Logger.error(TAG + ".onCreate ", e);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.debug(TAG + ".onStop");
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.debug(TAG + ".onNewIntent");

        // Both intents are replaced so that the next onResume reads captions and options from the
        // new request.
        this.setIntent(intent);
        this.intent = intent.getParcelableExtra("com.taltelor.evolve.messages.extra.ORIGINAL_INTENT");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Logger.debug(TAG + ".onDestroy");

        // If the user left without pressing Done or Cancel, a deferred completion is sent here;
        // the flag limits it to one send.
        if (!completionSent) {
            InMessageService.sendDeferred(this);

            completionSent = true;
        }

        sessionHelper.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug(TAG + ".onResume");

        // Raising the buttons keeps them on top of the signature view, which shares their layout.
        doneButton.bringToFront();
        clearButton.bringToFront();
        cancelButton.bringToFront();

        TextView textView1 = findViewById(R.id.textView1);
        TextView textView2 = findViewById(R.id.textView2);

        // Uniform auto-sizing is applied only on API 26 and newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(textView1, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            TextViewCompat.setAutoSizeTextTypeWithDefaults(textView2, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        }

        {
            // A missing extras bundle is replaced by an empty one, so every lookup below falls
            // back to its default.
            Bundle extras = intent.getExtras();

            if (extras == null)
                extras = new Bundle();

            String label = BundleUtils.get(extras, "CAPTION", "");
            // An empty CAPTION leaves the layout's own text in place, while an empty CAPTION2
            // hides the second line entirely.
            if (!HexStrings.isNullOrEmpty(label))
                textView1.setText(label);

            label = BundleUtils.get(extras, "CAPTION2", "");
            if (HexStrings.isNullOrEmpty(label))
                textView2.setVisibility(View.GONE);
            else
                textView2.setText(label);

            // The pattern is only stored here; it is expanded when Done is pressed, using the
            // press time.
            fileNameStructure = BundleUtils.get(extras, "FILENAMESTRUCTURE", "signature$Date(yyyymmdd)_$Time(hhmmss.lll)");
            // ALLOWCANCEL defaults to true; when false the Cancel button is both disabled and
            // removed, and since Back is ignored, Done is the only way to leave.
            boolean allowCancel = BundleUtils.getBoolean(extras, "ALLOWCANCEL", true);
            cancelButton.setEnabled(allowCancel);
            cancelButton.setVisibility(allowCancel ? View.VISIBLE : View.GONE);

            eventName = BundleUtils.get(extras, "EVENTNAME", "");
        }
    }

    /**
     * Ends the screen after a result has been reported. The activity is finished first. Then, if
     * picture_callback is 1 and the inner intent names both a callback package and class, that
     * component is launched as a main launcher activity. The completion message is sent in the
     * finally block, so it goes out even when the callback launch throws.
     */
    final void finishWithResult() {
        try {
            finish();

            if (EvolveConfig.getInstance().getInt("[defaults]picture_callback", 0) == 1) {
                String callbackPackageName = intent.getStringExtra("CALLBACKACTIVITYPACKAGE");
                String callbackClassName = intent.getStringExtra("CALLBACKACTIVITYCLASS");

                if (HexStrings.isNullOrEmpty(callbackPackageName) || HexStrings.isNullOrEmpty(callbackClassName))
                    Logger.debug(TAG + " caller didn't send a call back activity");
                else {
                    // This one session class name is swapped for the client class before
                    // launching.
                    if (callbackClassName.contentEquals("com.taltelor.client.android.TalteLorClientSession"))
                        callbackClassName = "com.taltelor.client.android.TalteLorClient";

                    Intent openIntent = new Intent(Intent.ACTION_MAIN);
                    openIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                    openIntent.setComponent(new ComponentName(callbackPackageName, callbackClassName));
                    // NEW_TASK is required because the launch goes through the application context
                    // rather than an activity.
                    openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(openIntent);
                }
            }
        } catch (Exception e) {
            Logger.error(e.toString());
            Log.e(TAG, e.toString());
        } finally {
            InMessageService.sendCompleted(getApplicationContext(), intent);
        }
    }

    @Override
    public void onBackPressed() {
        // back navigation is ignored on this screen
        Logger.debug(TAG + ".onBackPressed()");
    }


    /**
     * Saves the drawing so it survives recreation, writing it to a fixed file under the base path.
     * Because the name is fixed, each save overwrites the previous image: createNewFile returning
     * false only means the file exists, and FileOutputStream truncates it. The path goes into the
     * bundle only after the write succeeds; on any failure nothing is stored and onCreate restores
     * nothing.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger.debug(TAG + ".onSaveInstanceState");

        try {
            Bitmap bitmap = captureBitmap(signatureView);

            if (bitmap == null)
                return;

            File f = new File(Evolve.getBasePath(), "sigtempfile");

            if (!f.createNewFile()) {
                Logger.debug(TAG + ".onSaveInstanceState temp file already exist");
            }

            OutputStream outStream = new FileOutputStream(f);
            // PNG is lossless, so the quality value has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 95, outStream);
            outStream.close();

            outState.putString("drawing", f.getAbsolutePath());
        } catch (Exception e) {
            Logger.error(TAG + ".onSaveInstanceState", e);
        }
    }

    /**
     * Renders the view into a new ARGB_8888 bitmap of its current size, drawing the background
     * first and then the view. Returns null on any exception, for instance when the view has no
     * size yet and createBitmap rejects a width or height of 0. onSaveInstanceState then stores
     * nothing, and onClick closes an empty file.
     */
    private static Bitmap captureBitmap(View view) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Drawable bgDrawable = view.getBackground();
            if (bgDrawable != null)
                bgDrawable.draw(canvas);
            view.draw(canvas);

            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.button_done)
        {
            if(saving)
                return;

            saving = true;

            // The name comes from fileNameStructure and the press time, plus the .png extension,
            // inside PictureDirectory.
            String filename = this.fileNamer.onTransact(getApplicationContext(),this.fileNameStructure, System.currentTimeMillis());
            filename += ".png";
            File newFile = new File(PictureDirectory.get(), filename);

            try {
                // A false result means the file already exists; it is reused, and FileOutputStream
                // truncates it before writing.
                if (!newFile.createNewFile())
                    Logger.debug(TAG + " file already exists, trying to delete it");

                OutputStream fOut = new FileOutputStream(newFile);

                // If capture fails, the stream is closed with nothing written.
                Bitmap bitmap = captureBitmap(signatureView);
                if (bitmap != null)
                {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 95, fOut);
                }

                fOut.close();

                String filePath = newFile.getAbsolutePath();

                try {
                    ArrayList<Pair<String,String>> pictures = new ArrayList<Pair<String,String>>();
                    int current = 1;

                    newFile = new File(filePath);
                    if (!newFile.exists())
                        Log.w(TAG, "no picture is taken");

                    // the picture counter placeholder in the file name is replaced by the picture number
                    filePath = filePath.replaceAll("(____C[0-9]+____)", Integer.toString(current));

                    // Example: with current at 1, a path ending sig____C12____.png maps to
                    // sig1.png; a path without the marker is unchanged.
                    File newPictureFile = new File(filePath);

                    if(!newFile.renameTo(newPictureFile))
                    {
                        Logger.debug(TAG + " unable to rename file");
                    }

                    // Each pair holds a file name and its absolute path; Done sends exactly one
                    // pair, Cancel an empty list.
                    pictures.add(new Pair<>(newPictureFile.getName(),newPictureFile.getAbsolutePath()));

                    // Guarantees the inner intent has an extras bundle, since sendResult reads
                    // COMBINE from it.
                    if(intent.getExtras() == null)
                    {
                        Bundle extras = new Bundle();
                        intent.putExtras(extras);
                    }

                    sendResult(pictures, 1);

                    // The notice depends on the destination, and any destination other than
                    // Alternative or Ftp gets the third message. Here the screen is not finished
                    // directly; the dialog receives a dismiss listener instead.
                    if(serverMissing)
                    {
                        int resourceId = 0;

                        if (this.destination == ServerTypes.ServerType.Alternative)
                            resourceId = R.string.no_alternative_server;
                        else if (this.destination == ServerTypes.ServerType.Ftp)
                            resourceId = R.string.no_ftp_server;
                        else
                            resourceId = R.string.no_evolve_server;

                        DialogUtils.showMessageDialog(getString(resourceId), "", this, new SaveDismissListener(this));
                    }
                    else
                        finishWithResult();
                } catch (Exception e) {
                    Logger.error(TAG + "Exception in .handleDone(): " + e);
                    Log.e(TAG, "error getting signature data", e);

                    app.FileUtils.deleteQuietly(new File(filePath));

                    finishWithResult();
                }

                // When file creation or writing throws, this line is skipped, so onDestroy will
                // also send its deferred completion.
                completionSent = true;
            } catch (Exception e) {
                Logger.fatal(TAG + ".onClick unable to save signature", e);

                finishWithResult();
            }
        } else if (view.getId() == R.id.button_cancel) {
            // Cancel reports an empty list with status 2 and then finishes.
            ArrayList<Pair<String,String>> pictures = new ArrayList<Pair<String,String>>();

            sendResult(pictures,2);

            finishWithResult();

            completionSent = true;
        } else if (view.getId() == R.id.button_clear)
            signatureView.erase();
    }

    /**
     * Reports a result for the given attachments and status. The inner intent's extras, minus the
     * server parameter names, are turned into a string that must parse as a JSON object. A status
     * property is then added to that object, so Done adds status 1 to it.
     */
    private void sendResult(ArrayList<Pair<String,String>> pictures,int status)
    {
        Intent resultIntent = new Intent();
        BundleUtils.copyExtrasExcept(intent, resultIntent, ServerTypes.parameterNames());

        final String deviceData = BundleUtils.extrasToString(resultIntent.getExtras());

        StringReader sr = new StringReader(deviceData);
        JsonObject root = JsonParser.parseReader(sr).getAsJsonObject();
        root.addProperty("status", status);
        final String data = root.toString();

        String schemeName = "";

        // Any destination value other than Alternative or the evolve type falls back to the ftp
        // scheme.
        if (this.destination == ServerTypes.ServerType.Alternative)
            schemeName = "alternative";
        else if (this.destination == ServerTypes.ServerType.Evolve)
            schemeName = "evolve";
        else
            schemeName = "ftp";

        // For the evolve scheme, the server time offset is acquired first whenever needsSync
        // returns true.
        if(schemeName.contentEquals("evolve"))
        {
            if(EvolveServerTime.instance == null)
                EvolveServerTime.instance = new EvolveServerTime();

            if(EvolveServerTime.instance.needsSync())
            {
                if(EvolveServerTime.instance == null)
                    EvolveServerTime.instance = new EvolveServerTime();
                EvolveServerTime.instance.acquireServerTimeStampOffset();
            }
        }

        // COMBINE selects immediate or batched sending. When it is missing or empty, this result
        // is sent at once with its attachments. FIRST starts a batch and then adds to it, LAST
        // adds and then finishes the batch, and any other value, such as MIDDLE, only adds.
        String combine = BundleUtils.get(intent.getExtras(), "COMBINE", null);

        if(HexStrings.isNullOrEmpty(combine))
        {
            if(TimestampedLogWriter.instance == null)
                TimestampedLogWriter.instance = new TimestampedLogWriter();
            TimestampedLogWriter.instance.sendWithAttachments(schemeName, eventName, data, pictures);
        }
        else
        {
            if(combine.contentEquals("FIRST"))
                this.resultSender.begin(this);

            this.resultSender.add(this, schemeName, eventName, data, pictures);

            if(combine.contentEquals("LAST"))
                this.resultSender.finish(this);
        }
    }

    /**
     * Prefix for every log line this screen writes.
     */
    static final String TAG = "SignatureActivity";
}

/*
 * Controller for a dialog that collects pictures for a message and reports them as one response.
 * The grid adapter holds thumbnail paths, and the picture path is that path without
 * ".thumbnail.png". Picture capture and preview are requested from observers with an "action"
 * bundle ("add", "preview", "end"), and their outcome returns through handleResult. Done numbers
 * and renames the pictures, then sends them with a JSON copy of the request extras to the chosen
 * server or to an event batch; Cancel deletes every file and reports status 2. A non-empty
 * errorReason switches the controls to an error layout, and a Timer with ForegroundCheckTask
 * delays the first picture request until the app is in the foreground.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import app.ServerTypes;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taltelor.evolve.Evolve;
import com.taltelor.evolve.ui.controls.ImageAdapterGridView;
import com.taltelor.evolve.ui.controls.ViewContainer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;

public final class PictureMessageControl extends ViewContainer implements AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Prefix of every log line here, also read by ForegroundCheckTask.
     */
    static final String TAG = "dlg:".concat("PictureMessageControl");
    /**
     * Counts ForegroundCheckTask runs that found the app in the background; that task gives up
     * once this passes 10.
     */
    int foregroundAttempts;
    private Button addButton;
    /**
     * Null until onInitializeView, so every method that reads it depends on that call having run.
     */
    private ImageAdapterGridView pictureAdapter = null;
    private Button doneButton = null;
    private Button cancelButton = null;
    private GridView pictureGrid = null;
    TextView statusText = null;
    /**
     * Collects responses across several dialogs when the COMBINE extra is set; see handleResponse.
     */
    private EventBatch eventBatch = new EventBatch();
    /**
     * Set by storeStatus from a failed result; when non-empty, updateControls shows the error
     * layout and handleDone reports status 2 with error and status extras.
     */
    private String errorReason = null;
    private String errorStatus = null;
    /**
     * Set in onInitializeView when the destination's server setting is missing; handleDone then
     * shows a dialog and stops before cleanup and the end notification.
     */
    private boolean serverNotConfigured = false;
    private final Intent intent;
    /**
     * Replaced rather than reused whenever a check is scheduled, because a cancelled Timer cannot
     * take new tasks.
     */
    Timer foregroundTimer = new Timer();
    /**
     * Default only; onInitializeView replaces it with the parsed DESTINATION extra.
     */
    private ServerTypes.ServerType destination = ServerTypes.ServerType.Ftp;
    private boolean allowCancel = true;
    final Context context;

    public PictureMessageControl(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void onCreate(View view, Bundle bundle) {
        super.onCreate(view, bundle);
        // Restores the list saved by onSaveInstanceState; add would fail with a
        // NullPointerException if onInitializeView had not yet created the adapter.
        if (bundle != null) {
            String[] stringArray = bundle.getStringArray("pictures");
            if (stringArray != null) {
                for (String str : stringArray) {
                    this.pictureAdapter.add(str);
                }
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Stores every thumbnail path in grid order under "pictures"; an empty grid stores an
        // empty array.
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < this.pictureAdapter.getCount(); i++) {
            arrayList.add((String) this.pictureAdapter.getItem(i));
        }
        Object[] array = arrayList.toArray();
        // copyOf turns the Object[] into the String[] that putStringArray requires.
        bundle.putStringArray("pictures", Arrays.copyOf(array, array.length, String[].class));
    }

    @Override
    public final boolean onInitializeView(View view) {
        // Each button is found by resource id, given a fixed text color and routed to onClick.
        this.addButton = (Button) view.findViewById(2131296375);
        this.addButton.setTextColor(-16711936);
        this.addButton.setOnClickListener(this);
        this.doneButton = (Button) view.findViewById(2131296377);
        this.doneButton.setTextColor(-7829368);
        this.doneButton.setOnClickListener(this);
        this.cancelButton = (Button) view.findViewById(2131296376);
        this.cancelButton.setTextColor(-65536);
        this.cancelButton.setOnClickListener(this);
        TextView textView = (TextView) view.findViewById(2131296421);
        TextView textView2 = (TextView) view.findViewById(2131296422);
        // Both caption views are drawn at alpha 0.7 over a solid background, with the second
        // brought to the front.
        textView.setAlpha(0.7f);
        textView.setBackgroundColor(-16777216);
        textView2.bringToFront();
        textView2.setAlpha(0.7f);
        textView2.setBackgroundColor(-16777216);
        view.setBackgroundColor(-16777216);
        view.findViewById(2131296555).setBackgroundColor(-16777216);
        String stringExtra = this.intent.getStringExtra("CAPTION");
        if (stringExtra != null) {
            textView.setText(stringExtra);
            // Type 1 is uniform autosizing, applied to both captions only on API 26 and later and
            // only when CAPTION is set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, 1);
                TextViewCompat.setAutoSizeTextTypeWithDefaults(textView2, 1);
            }
        }
        String stringExtra2 = this.intent.getStringExtra("CAPTION2");
        // Missing or empty CAPTION2 hides the second caption. Orientation 2 merges it into the
        // first, e.g. "Site" and "Door" give "Site - Door", or just "Door" without CAPTION.
        // Otherwise it shows in its own view.
        if (stringExtra2 == null || stringExtra2.isEmpty()) {
            textView2.setVisibility(View.GONE);
        } else if (DisplayUtils.getOrientation(this.context) == 2) {
            textView2.setVisibility(View.GONE);
            textView.setText(stringExtra == null ? stringExtra2 : String.format("%s - %s", stringExtra, stringExtra2));
        } else {
            textView2.setVisibility(View.VISIBLE);
            textView2.setText(stringExtra2);
        }
        // ALLOWCANCEL defaults to 1, so cancelling is allowed unless the extra carries another
        // value.
        this.allowCancel = BundleUtils.get(this.intent.getExtras(), "ALLOWCANCEL", 1).intValue() == 1;
        this.pictureGrid = (GridView) view.findViewById(2131296575);
        // The adapter is created only here; onCreate, onSaveInstanceState, updateControls and the
        // delete paths all read it.
        this.pictureAdapter = new ImageAdapterGridView(this.context);
        this.pictureGrid.setAdapter(this.pictureAdapter);
        this.pictureGrid.setOnItemClickListener(this);
        this.statusText = (TextView) view.findViewById(2131296574);
        // One line of status text, autosized on API 26 and later.
        this.statusText.setLines(1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(this.statusText, 1);
        }
        // Must follow the lookups above, since it touches every control; with the empty adapter it
        // hides Done and the grid and shows the status text.
        updateControls();
        this.destination = ServerTypes.parse(this.intent.getStringExtra("DESTINATION"));
        // Each destination is checked against its own setting: Evolve needs "[defaults]server"
        // equal to 1, while Alternative and Ftp need a non-empty server name. A miss only sets the
        // flag, so pictures can still be taken.
        if (this.destination == ServerTypes.ServerType.Evolve && EvolveConfig.getInstance().getInt("[defaults]server", 0) != 1) {
            Logger.warn(new StringBuilder().append(TAG).append(" Picture taking requested but no Evolve server is configured").toString());
            this.serverNotConfigured = true;
        }
        if (this.destination == ServerTypes.ServerType.Alternative && HexStrings.isNullOrEmpty(EvolveConfig.getInstance().getString("[defaults]alternative_server"))) {
            Logger.warn(new StringBuilder().append(TAG).append(" Picture taking requested for alternative server but no alternative server is configured").toString());
            this.serverNotConfigured = true;
        }
        if (this.destination == ServerTypes.ServerType.Ftp && HexStrings.isNullOrEmpty(EvolveConfig.getInstance().getString("[defaults]ftp_server"))) {
            Logger.warn(new StringBuilder().append(TAG).append(" Picture taking requested for ftp server but no ftp server is configured").toString());
            this.serverNotConfigured = true;
        }
        return true;
    }

    @Override
    public final boolean onKey(int keyCode, KeyEvent keyEvent) {
        // Only key-up events (action 1) are handled, and every path returns false, so the key is
        // never reported as consumed.
        if (keyEvent == null || keyEvent.getAction() != 1) {
            return false;
        }
        // 66 = Enter, 81 = Plus, 124 = Insert
        switch (keyCode) {
            case 66:
                Logger.info(new StringBuilder().append(TAG).append(" HW Enter key pressed, dismissing").toString());
                runOnUiThread(() -> handleDone());
                return false;
            default:
                switch (keyCode) {
                    case 81:
                    case 124:
                        Logger.info(new StringBuilder().append(TAG).append(" HW add key pressed, dismissing").toString());
                        runOnUiThread(() -> requestAddPicture());
                        return false;
                    default:
                        return false;
                }
        }
    }

    @Override
    public final void onClick(View view) {
        // Dispatches on the clicked view id to add, done or cancel.
        int id = view.getId();
        if (id == 2131296375) {
            requestAddPicture();
        } else if (id == 2131296377) {
            handleDone();
        } else if (id == 2131296376) {
            // Cancel deletes all pictures and thumbnails before reporting, so the response carries
            // an empty list, status 2 and a "Cancelled" status extra.
            try {
                deletePictureFiles();
                // Ensures an extras bundle exists before the status is added, since handleResponse
                // reads extras through getExtras.
                if (this.intent.getExtras() == null) {
                    this.intent.putExtras(new Bundle());
                }
                this.intent.putExtra("status", "Cancelled");
                handleResponse(new ArrayList<>(), 2);
            } catch (Exception e) {
                Logger.error(new StringBuilder().append(TAG).append("Exception in .onClick(): ").append(e).toString());
                Log.e(TAG, "error cancelling picture message", e);
                deletePictureFiles();
            }
            // Observers get "end" whether or not the response succeeded, so the dialog is closed
            // in both cases.
            Bundle bundle = new Bundle();
            bundle.putString("action", "end");
            setChanged();
            notifyObservers(bundle);
        }
    }

    private void handleDone() {
        try {
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < this.pictureAdapter.getCount(); i++) {
                // Example: thumbnail "/x/img____C7____.jpg.thumbnail.png" gives picture
                // "/x/img____C7____.jpg", and as the second item (i = 1) it is renamed to
                // "/x/img2.jpg".
                String picturePath = ((String) this.pictureAdapter.getItem(i)).replace(".thumbnail.png", "");
                File file = new File(picturePath);
                // A missing picture is only logged; its pair is still added, and the rename below
                // then fails and logs as well.
                if (!file.exists()) {
                    Log.w(TAG, "no picture is taken");
                }
                // the counter placeholder in the file name becomes the picture's 1-based position
                String numberedPath = picturePath.replaceAll("(____C[0-9]+____)", Integer.toString(i + 1));
                File numberedFile = new File(numberedPath);
                // A failed rename only logs, yet the pair still names the numbered path; a path
                // without the placeholder is renamed to itself.
                if (!file.renameTo(numberedFile)) {
                    Logger.debug(new StringBuilder().append(TAG).append(".handleDone rename file failed from ").append(file.getName()).append(" to ").append(numberedPath).toString());
                }
                arrayList.add(new Pair(numberedFile.getName(), numberedFile.getAbsolutePath()));
            }
            if (this.intent.getExtras() == null) {
                this.intent.putExtras(new Bundle());
            }
            // A stored camera error adds error and status extras and turns the response status
            // into 2; otherwise the status is 1.
            if (!HexStrings.isNullOrEmpty(this.errorReason)) {
                this.intent.putExtra("error", this.errorReason);
                this.intent.putExtra("status", this.errorStatus);
            }
            handleResponse(arrayList, HexStrings.isNullOrEmpty(this.errorReason) ? 1 : 2);
            // The message shown depends on the destination (Alternative, Ftp, else Evolve).
            // Returning here skips the thumbnail deletion and the "end" notification, leaving
            // further handling to ServerMissingDialogCallback.
            if (this.serverNotConfigured) {
                DialogUtils.showMessageDialog(this.context.getString(this.destination == ServerTypes.ServerType.Alternative ? 2131886284 : this.destination == ServerTypes.ServerType.Ftp ? 2131886285 : 2131886286), "", this.context, new ServerMissingDialogCallback(this));
                return;
            }
            // Only thumbnails are deleted here; the renamed pictures remain for the sender.
            for (int i2 = 0; i2 < this.pictureAdapter.getCount(); i2++) {
                String thumbnailPath = (String) this.pictureAdapter.getItem(i2);
                if (!new File(thumbnailPath).delete()) {
                    Logger.warn(new StringBuilder().append(TAG).append(".handleDone delete thumbnail file failed [").append(thumbnailPath).append("]").toString());
                }
            }
            this.pictureAdapter.clear();
        } catch (Exception e) {
            Logger.error(new StringBuilder().append(TAG).append("Exception in .onClick(): ").append(e).toString());
            Log.e(TAG, "error getting picture data", e);
            deletePictureFiles();
        }
        Bundle bundle = new Bundle();
        bundle.putString("action", "end");
        setChanged();
        notifyObservers(bundle);
    }

    private void handleResponse(ArrayList<Pair<String, String>> pictures, int status) {
        // Maps the destination to the sender's name: Alternative is "alternative", Evolve is
        // "evolve", and anything else is "ftp".
        String destinationName = this.destination == ServerTypes.ServerType.Alternative ? "alternative" : this.destination == ServerTypes.ServerType.Evolve ? "evolve" : "ftp";
        if (destinationName.contentEquals("evolve")) {
            // For Evolve, the shared EvolveServerTime is created on first use and asked for a
            // server time offset whenever needsSync is true.
            if (EvolveServerTime.instance == null) {
                EvolveServerTime.instance = new EvolveServerTime();
            }
            if (EvolveServerTime.instance.needsSync()) {
                if (EvolveServerTime.instance == null) {
                    EvolveServerTime.instance = new EvolveServerTime();
                }
                EvolveServerTime.instance.acquireServerTimeStampOffset();
            }
        }
        // A missing EVENTNAME is logged and replaced by an empty name; only the Evolve destination
        // then skips sending.
        String stringExtra = this.intent.getStringExtra("EVENTNAME");
        // an Evolve server needs an event name, so the event is not sent without one
        boolean skipEvent = false;
        if (HexStrings.isNullOrEmpty(stringExtra)) {
            Logger.warn(new StringBuilder().append(TAG).append(".handleResponse response EVENTNAME is not defined").toString());
            if (destinationName.contentEquals("evolve")) {
                Logger.error(new StringBuilder().append(TAG).append(".handleResponse Event not sent: EVENTNAME not specified but it is mandatory when destination is Evolve Server").toString());
                skipEvent = true;
            }
            stringExtra = "";
        }
        // The payload is every request extra except ServerTypes.parameterNames(), turned into a
        // JSON object with a numeric "status" added, e.g. "status":2 after Cancel.
        Intent responseIntent = new Intent();
        BundleUtils.copyExtrasExcept(this.intent, responseIntent, ServerTypes.parameterNames());
        String json = BundleUtils.extrasToString(responseIntent.getExtras());
        JsonObject jsonObject = JsonParser.parseReader(new StringReader(json)).getAsJsonObject();
        jsonObject.addProperty("status", Integer.valueOf(status));
        json = jsonObject.toString();
        String combine = BundleUtils.get(this.intent.getExtras(), "COMBINE", null);
        // Without COMBINE, the event goes straight to the shared TimestampedLogWriter, created on
        // first use, with the pictures as attachments.
        if (HexStrings.isNullOrEmpty(combine)) {
            if (!skipEvent) {
                if (TimestampedLogWriter.instance == null) {
                    TimestampedLogWriter.instance = new TimestampedLogWriter();
                }
                TimestampedLogWriter.instance.sendWithAttachments(destinationName, stringExtra, json, pictures);
            }
            return;
        }
        // COMBINE collects several responses: FIRST opens the batch, LAST closes it
        if (combine.contentEquals("FIRST")) {
            // FIRST opens the batch before adding, and LAST closes it after, so both ends include
            // their own response. Any other value just adds to the open batch, and a skipped event
            // still opens or closes it.
            this.eventBatch.begin(this.context);
        }
        if (!skipEvent) {
            this.eventBatch.add(this.context, destinationName, stringExtra, json, pictures);
        }
        if (combine.contentEquals("LAST")) {
            this.eventBatch.finish(this.context);
        }
    }

    public final void handleResult(int requestCode, int resultCode, Bundle bundle) {
        // Only three combinations act: request 2 with result 2 discards a picture, request 1 with
        // result -1 adds one, and request 1 with result 0 stores an error; all others are ignored.
        if (requestCode != 1) {
            if (requestCode == 2 && resultCode == 2) {
                String string = bundle.getString("picture_file");
                String thumbnailPath = string + ".thumbnail.png";
                // Example: picture_file "/p/a.jpg" removes the entry "/p/a.jpg.thumbnail.png" and
                // deletes both files, logging any failure.
                this.pictureAdapter.remove(thumbnailPath);
                if (!new File(thumbnailPath).delete()) {
                    Logger.warn(new StringBuilder().append(TAG).append(".onResult delete thumbnail file failed [").append(thumbnailPath).append("]").toString());
                }
                if (!new File(string).delete()) {
                    Logger.warn(new StringBuilder().append(TAG).append(".onResult delete file failed [").append(string).append("]").toString());
                }
                // Reloads the grid, then updateControls hides Done again if this was the last
                // picture.
                this.pictureAdapter.forceRefresh();
                this.pictureAdapter.notifyDataSetChanged();
                updateControls();
            }
        } else if (resultCode == -1) {
            String string2 = bundle.getString("picture_file");
            String thumbnailPath2 = string2 + ".thumbnail.png";
            // Removing an existing entry first keeps a retaken picture from appearing twice.
            this.pictureAdapter.remove(thumbnailPath2);
            String thumbnail = createThumbnail(string2);
            this.pictureAdapter.add(thumbnail);
            // After the grid reloads, updateControls enables and shows Done, since the count is
            // now above zero.
            this.pictureAdapter.forceRefresh();
            this.pictureAdapter.notifyDataSetChanged();
            this.pictureGrid.refreshDrawableState();
            updateControls();
        } else if (resultCode == 0) {
            // Result 0 carries the failure's reason and status, which storeStatus keeps for the
            // error layout.
            storeStatus(bundle);
        }
    }

    private String createThumbnail(String picturePath) {
        String thumbnailPath = picturePath + ".thumbnail.png";
        // The picture is decoded downsampled to the grid's column width and written next to it at
        // quality 100.
        Bitmap bitmap = BitmapLoader.decodeSampledFile(picturePath, this.pictureGrid.getColumnWidth(), 4);
        try {
            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
            File file = new File(thumbnailPath);
            file.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(compressFormat, 100, fileOutputStream);
            fileOutputStream.close();
        } catch (IOException e) {
            // An IOException is only logged, and the thumbnail path is still returned for the
            // adapter.
            Logger.error(TAG, e);
        }
        return thumbnailPath;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // Strips the suffix so observers get the picture path, the same picture_file that
        // handleResult reads back for request 2.
        bundle.putString("picture_file", ((String) this.pictureAdapter.getItem(position)).replace(".thumbnail.png", ""));
        Bundle bundle2 = new Bundle();
        bundle2.putString("action", "preview");
        bundle2.putBundle("params", bundle);
        setChanged();
        notifyObservers(bundle2);
    }

    private void storeStatus(Bundle bundle) {
        // Cleared first, so a null bundle or empty reason leaves no error; errorStatus changes
        // only when a reason is present, and only then are controls refreshed.
        this.errorReason = null;
        if (bundle == null) {
            return;
        }
        this.errorReason = bundle.getString("reason");
        if (HexStrings.isNullOrEmpty(this.errorReason)) {
            return;
        }
        this.errorStatus = bundle.getString("status");
        updateControls();
    }

    private void updateControls() {
        // In the normal layout, 0 is View.VISIBLE and 4 is View.INVISIBLE. Done and the grid
        // appear only with at least one picture, and the status text only without, e.g. a count of
        // 0 disables and hides Done.
        if (HexStrings.isNullOrEmpty(this.errorReason)) {
            this.cancelButton.setVisibility(this.allowCancel ? 0 : 4);
            this.cancelButton.setEnabled(true);
            this.addButton.setEnabled(true);
            this.addButton.setTextColor(-16711936);
            this.addButton.setText("\uf055");
            this.doneButton.setEnabled(this.pictureAdapter.getCount() > 0);
            this.doneButton.setTextColor(this.pictureAdapter.getCount() > 0 ? -16711936 : -7829368);
            this.doneButton.setVisibility(this.pictureAdapter.getCount() > 0 ? 0 : 4);
            this.pictureGrid.setVisibility(this.pictureAdapter.getCount() > 0 ? 0 : 4);
            this.statusText.setVisibility(this.pictureAdapter.getCount() > 0 ? 4 : 0);
            return;
        }
        // The error layout hides the grid and Cancel, shows the reason in the status text and
        // keeps Done enabled so the error can be reported.
        this.doneButton.setEnabled(true);
        this.doneButton.setTextColor(-7829368);
        this.doneButton.setVisibility(View.VISIBLE);
        this.addButton.setVisibility(View.VISIBLE);
        this.addButton.setEnabled(true);
        this.addButton.setTextColor(-7829368);
        this.addButton.setText("\uf021");
        this.cancelButton.setVisibility(View.INVISIBLE);
        this.pictureGrid.setVisibility(View.INVISIBLE);
        this.statusText.setVisibility(View.VISIBLE);
        this.statusText.setText(this.errorReason);
    }

    /**
     * Deletes each thumbnail and its picture, logging failures, then empties the adapter; an empty
     * grid returns at once.
     */
    private void deletePictureFiles() {
        if (this.pictureAdapter.getCount() == 0) {
            return;
        }
        for (int i = 0; i < this.pictureAdapter.getCount(); i++) {
            String thumbnailPath = (String) this.pictureAdapter.getItem(i);
            if (!new File(thumbnailPath).delete()) {
                Logger.warn(new StringBuilder().append(TAG).append(".deletePictureFiles delete failed [").append(thumbnailPath).append("]").toString());
            }
            File file = new File(thumbnailPath.replace(".thumbnail.png", ""));
            if (!file.delete()) {
                Logger.warn(new StringBuilder().append(TAG).append(".deletePictureFiles delete failed [").append(file.getName()).append("]").toString());
            }
        }
        this.pictureAdapter.clear();
    }

    final void requestAddPicture() {
        // Stops any pending foreground check so it cannot issue a second request after this one.
        this.foregroundTimer.cancel();
        this.foregroundTimer.purge();
        Bundle bundle = new Bundle();
        bundle.putString("action", "add");
        setChanged();
        notifyObservers(bundle);
    }

    @Override
    public final void onPause() {
        Logger.debug(new StringBuilder().append(TAG).append(" >> onPause").toString());
        super.onPause();
        // Stops pending checks while paused; onResume schedules a new one when needed.
        this.foregroundTimer.cancel();
        this.foregroundTimer.purge();
        Logger.debug(new StringBuilder().append(TAG).append(" << onPause").toString());
    }

    @Override
    public final void onResume(Bundle bundle) {
        Logger.debug(new StringBuilder().append(TAG).append(" >> onResume").toString());
        super.onResume(bundle);
        // A null bundle only logs. A stored error restores the error layout, while "initialize"
        // disables the controls, shows a waiting text and requests the first picture once the app
        // is in the foreground. Any other action shows another text and the normal layout.
        if (bundle != null) {
            String string = bundle.getString("action");
            if (!HexStrings.isNullOrEmpty(this.errorReason)) {
                Logger.info(new StringBuilder().append(TAG).append(".onResume camera error, aborting").toString());
                updateControls();
            } else if (!HexStrings.isNullOrEmpty(string) && "initialize".contentEquals(string)) {
                this.statusText.setText(this.context.getApplicationContext().getResources().getText(2131886151));
                this.cancelButton.setEnabled(false);
                this.addButton.setEnabled(false);
                this.addButton.setTextColor(-7829368);
                this.doneButton.setEnabled(false);
                // While in the background, the first check runs after 10 ms on a fresh Timer, and
                // ForegroundCheckTask retries every 250 ms after that.
                if (Evolve.isInBackground()) {
                    Logger.info(new StringBuilder().append(TAG).append(".onResume Application is not yet foreground").toString());
                    this.foregroundTimer.cancel();
                    this.foregroundTimer.purge();
                    this.foregroundTimer = new Timer();
                    this.foregroundTimer.schedule(new ForegroundCheckTask(this), 10L);
                    return;
                }
                Logger.info(new StringBuilder().append(TAG).append(".onResume Application is foreground switch to camera").toString());
                requestAddPicture();
            } else {
                this.statusText.setText(this.context.getApplicationContext().getResources().getText(2131886495));
                updateControls();
            }
        }
        Logger.debug(new StringBuilder().append(TAG).append(" << onResume").toString());
    }

    /**
     * Sends the same "end" action as Done and Cancel; package-private, so other classes in this
     * package can close the dialog.
     */
    final void notifyEnd() {
        Bundle bundle = new Bundle();
        bundle.putString("action", "end");
        setChanged();
        notifyObservers(bundle);
    }
}

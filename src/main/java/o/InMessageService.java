/*
 * Serializes requests for interactive screens (display messages, pictures, signatures, data,
 * barcode and OCR capture) through a file-backed queue and shows them one at a time. Each request
 * is marshalled into the queue and followed by a NEXT action. NEXT reads the head without removing
 * it and starts the activity matching its action. The screen then reports back with COMPLETED,
 * which removes the head and issues NEXT again, or with DEFFERED, which only clears the busy flags
 * so the same head is shown again. Admin display messages bypass the queue.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.taltelor.evolve.Evolve;
import com.taltelor.evolve.ui.settings.PreferencesActivity;

import app.BackgroundIntentService;
import app.PictureAPIActivity;

import java.io.IOException;

public class InMessageService extends BackgroundIntentService {

    private static final String IN_MESSAGE_SERVICE = "InMessageService";
    private static final String TAG = "InMessageService";

    private static final String ROOT = "com.taltelor.evolve.messages";
    private static final String ACTION_NEXT = ROOT + ".action.NEXT";
    private static final String ACTION_COMPLETED = ROOT + ".action.COMPLETED";
    private static final String ACTION_DEFFERED = ROOT + ".action.DEFFERED";

    private static final String ACTION_CAPTURE_OCR = ROOT + ".action.CAPTURE_OCR";
    private static final String ACTION_CAPTURE_BARCODE = ROOT + ".action.CAPTURE_BARCODE";
    private static final String ACTION_CAPTURE_DATA = ROOT + ".action.CAPTURE_DATA";
    public static final String ACTION_TAKE_SIGNATURE = ROOT + ".action.TAKE_SIGNATURE";

    private static final String ACTION_PRESENT_DISPLAYMESSAGE = ROOT + ".action.SHOW_DISPLAYMESSAGE";
    private static final String ACTION_PRESENT_DISPLAYADMINMESSAGE = ROOT + ".action.SHOW_DISPLAYADMINMESSAGE";
    private static final String ACTION_CLEARDISPLAY = ROOT + ".action.CLEAR_DISPLAYMESSAGE";

    private static final String ACTION_SHOW_PICTURE = ROOT + ".action.SHOW_PICTUREMESSAGE";

    public static final String EXTRA_ORIGINAL_INTENT = ROOT + ".extra.ORIGINAL_INTENT";
    public static final String FORCE_MODALITY = "FORCE_MODALITY";

    /**
     * Queue named "inqueue" in the logger's directory; each entry is the whole service intent,
     * with the caller's message inside EXTRA_ORIGINAL_INTENT.
     */
    private FileMessageQueue queue;

    /**
     * True while a queued screen is considered on screen; NEXT returns early while it is set,
     * unless the current action is a display, clear or picture message, which may be replaced.
     * Cleared by COMPLETED, DEFFERED and several NEXT paths.
     */
    private boolean showing = false;
    /**
     * While true, NEXT does nothing and COMPLETED keeps the queue head, since admin messages never
     * enter the queue.
     */
    private boolean adminShowing = false;
    /**
     * Counts consecutive InterruptedException failures reading the head; at 5 the entry is
     * dropped.
     */
    private int retryCount = 0;

    /**
     * Action of the most recently decoded queue entry, whether it was read by NEXT or inspected by
     * isActionAt.
     */
    private String currentAction = "";

    public InMessageService() {
        super(IN_MESSAGE_SERVICE);
        queue = new FileMessageQueue(Logger.getLogDirectory(), "inqueue");
    }

    /**
     * Starts this service with the given action and original message.
     */
    public static void sendAction(Context context, String a, Intent message) {
        new WakeLockHolder(context).acquire(30);
        Intent intent = new Intent(context, InMessageService.class);
        intent.setAction(a);
        intent.putExtra(EXTRA_ORIGINAL_INTENT, message);
        intent.setPackage(context.getPackageName());
        ServiceStarter.startServiceSafely(context, intent, PreferencesActivity.class);
    }

    public static void sendDeferred(Context context) {
        ServiceStarter.startServiceWithAction(context, InMessageService.class, ACTION_DEFFERED, PreferencesActivity.class);
    }

    public static void sendNext(Context context) {
        ServiceStarter.startServiceWithAction(context, InMessageService.class, ACTION_NEXT, PreferencesActivity.class);
    }

    /**
     * A bundle with FORCE_MODALITY set to true makes NEXT clear the showing flag first, so the
     * head is presented even while a screen is marked as showing.
     */
    public static void sendNextWithExtras(Context context, Bundle bundle) {
        ServiceStarter.startServiceWithExtras(context, InMessageService.class, ACTION_NEXT, bundle, PreferencesActivity.class);
    }

    /**
     * The message is only carried along; handleActionShowCompleted does not read it.
     */
    public static void sendCompleted(Context context, Intent message) {
        Intent intent = new Intent(context, InMessageService.class);
        intent.setAction(ACTION_COMPLETED);
        intent.putExtra(EXTRA_ORIGINAL_INTENT, message);
        intent.setPackage(context.getPackageName());
        ServiceStarter.startServiceSafely(context, intent, PreferencesActivity.class);
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        if (intent == null || intent.getAction() == null)
            return;
        final String action = intent.getAction();
        Logger.debug(TAG + ".onHandleIntent" + " [" + action + "]");
        // These request actions are queued rather than shown directly; CLEAR is queued like the
        // others and is also handled below.
        if (ACTION_PRESENT_DISPLAYMESSAGE.contentEquals(action) ||
                ACTION_CLEARDISPLAY.contentEquals(action) ||
                ACTION_SHOW_PICTURE.contentEquals(action) ||
                ACTION_TAKE_SIGNATURE.contentEquals(action) ||
                ACTION_CAPTURE_BARCODE.contentEquals(action) ||
                ACTION_CAPTURE_DATA.contentEquals(action) ||
                ACTION_CAPTURE_OCR.contentEquals(action)) {
            Log.d(TAG, "handleAddNewAction " + intent.getAction());
            try {
                // the queue stores the intent as its marshalled parcel bytes
                byte[] data;
                if (intent == null) {
                    data = null;
                } else {
                    // The full service intent, original message extra included, is flattened to
                    // bytes; NEXT and isActionAt rebuild it with Intent.CREATOR.
                    Parcel parcel = Parcel.obtain();
                    intent.writeToParcel(parcel, 0);
                    data = parcel.marshall();
                    parcel.recycle();
                }
                queue.add(data);
                // NEXT follows every enqueue so an idle service presents the new item at once; if
                // a screen is busy, NEXT returns early and the item waits for COMPLETED.
                ServiceStarter.startServiceWithAction(getBaseContext(), InMessageService.class, ACTION_NEXT, PreferencesActivity.class);
            } catch (IOException e) {
                e.printStackTrace();
                Logger.error(TAG + " Failed to enqueue item to the inqueue..", e);
            }
            if (ACTION_CLEARDISPLAY.contentEquals(action)) {
                Logger.debug(TAG + ".handleActionClearDisplay");
                // A clear reaches an on-screen display at once when the head is a display message
                // or an admin message is up, instead of waiting its turn; failures here are only
                // logged.
                try {
                    // see if there is a DISPLAY message at the head of the queue
                    // or it is being actually shown
                    if (isActionAt(0, ACTION_PRESENT_DISPLAYMESSAGE) || adminShowing) {
                        startServingActivity(intent, DisplayActivity.class);
                    }
                } catch (Exception e) {
                    Logger.debug(TAG + ".handleActionClearDisplay", e);
                }
            }
        } else if (ACTION_COMPLETED.equals(action)) {
            handleActionShowCompleted();
        } else if (ACTION_NEXT.equals(action)) {
            // in case this is a next message start the next view
            Bundle bundle = intent.getExtras();
            handleActionNext(bundle);
        } else if (ACTION_DEFFERED.equals(action)) {
            handleActionDeffered();
        } else if (ACTION_PRESENT_DISPLAYADMINMESSAGE.contentEquals(action)) {
            // admin messages just show and do not block the queue
            final Intent originalIntent = intent.getParcelableExtra(EXTRA_ORIGINAL_INTENT);
            // Set before the activity starts so any NEXT arriving meanwhile returns without
            // touching the queue.
            adminShowing = true;
            startServingActivity(originalIntent, DisplayActivity.class);
        }
    }

    /**
     * Searches from index 1, skipping the head, which is the entry being handled; an unreadable
     * entry is logged and counts as no match. Example: for a queue of DISPLAY, SIGNATURE, CLEAR, a
     * search for CLEAR fails at 1 and matches at 2.
     */
    private boolean hasQueuedAction(String action) {
        for (int i = 1; i < queue.size(); i++) {
            try {
                if (isActionAt(i, action))
                    return true;
            } catch (Exception e) {
                Logger.warn(TAG, e);
            }
        }
        return false;
    }
    /**
     * Decodes the entry at index without removing it; as a side effect currentAction takes that
     * entry's action. Exceptions are logged and rethrown.
     */
    private boolean isActionAt(int index, String action) throws IOException, InterruptedException {
        try {
            Parcelable.Creator<Intent> creator = Intent.CREATOR;
            byte[] next = queue.peekAt(index);
            Intent intent = null;
            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(next, 0, next.length);
            parcel.setDataPosition(0);
            intent = creator.createFromParcel(parcel);
            if (intent != null) {
                currentAction = intent.getAction();
                if (action.contentEquals(intent.getAction())) {
                    // Skip this display message as another one is already in queue
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            Logger.error(TAG + ".shouldSkipCurrentDisplayMessage", e);
            throw e;
        }

    }

    /**
     * Start the activity to display the intent message
     */
    private void startServingActivity(final Intent intent, final Class view) {
        // NEW_TASK is set in both branches because the activity is started from a Service context.
        Intent displayIntent = new Intent(this, view);
        displayIntent.putExtra(EXTRA_ORIGINAL_INTENT, intent);
        int flags;
        // In the background, SINGLE_TOP reuses an activity already on top; in the foreground the
        // screen is kept out of recents and cleared when its task is reset.
        if (Evolve.isInBackground()) {
            Logger.debug(TAG + ".startServingActivity setting BKG flags");
            flags = Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP |
                    Intent.FLAG_FROM_BACKGROUND;
        } else {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS |
                    Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET;
        }
        displayIntent.setFlags(flags);
        Logger.error(TAG + ".startServingActivity" + "[" + view.getSimpleName() + "]");
        startActivity(displayIntent);
    }

    /**
     * Each early return leaves the head queued; the queue only shrinks through COMPLETED or a
     * superseded display. FORCE_MODALITY and the background check clear showing before the busy
     * test, and adminShowing blocks everything after that.
     */
    private void handleActionNext(final Bundle bundle) {
        Log.d(TAG, "handleActionNext");
        try {
            if (currentAction == null)
                currentAction = "";
            if (BundleUtils.getBoolean(bundle, FORCE_MODALITY, false)){
                Log.d(TAG, "handleActionNext :: forceDisplay");
                showing = false;
            }
            if (adminShowing) {
                // admin message showing do not process a next
                Log.i(TAG, "processNext :: Already showing admin message");
                return;
            }
            // In the background the showing flag is not relied on; it is cleared and, after a 200
            // ms pause, the head is presented again.
            if (Evolve.isInBackground()) {
                Log.i(TAG, "handleActionNext :: was showing but Evolve is in background, resetting showing state");
                showing = false;
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    Logger.debug(IN_MESSAGE_SERVICE + ".interrupted");
                }
            }
            if (showing
                    && !ACTION_SHOW_PICTURE.contentEquals(currentAction)
                    && !ACTION_PRESENT_DISPLAYMESSAGE.contentEquals(currentAction)
                    && !ACTION_CLEARDISPLAY.contentEquals(currentAction)) {
                Log.i(TAG, "processNext :: Already showing");
                return;
            }
            // Marked before the queue is read, so a NEXT arriving during this call is turned away.
            showing = true;
            if (queue.size() == 0) {
                showing = false;
                Log.i(TAG, "processNext :: no more messages");
                return;
            }
            Parcelable.Creator<Intent> creator = Intent.CREATOR;

            byte[] next = null;
            next = queue.peek();
            // Reset only once the head is read, so interrupted reads count up to the limit.
            retryCount = 0;

            Intent intent = null;
            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(next, 0, next.length);
            parcel.setDataPosition(0);
            intent = creator.createFromParcel(parcel);
            // An entry that decodes to null or has no handler is dropped through COMPLETED, which
            // removes the head and moves on.
            if (intent == null) {
                Logger.info(TAG + " queued null intent message! ... skipping");
                sendCompleted(getBaseContext(), new Intent("unknown_data"));
            } else {
                // The screen receives the caller's message, not the queued wrapper.
                final Intent originalIntent = intent.getParcelableExtra(EXTRA_ORIGINAL_INTENT);
                currentAction = intent.getAction();
                if (ACTION_PRESENT_DISPLAYMESSAGE.contentEquals(currentAction) ||
                        ACTION_CLEARDISPLAY.contentEquals(currentAction)) {
                    handleDisplayMessage(originalIntent, currentAction);
                } else if (ACTION_SHOW_PICTURE.contentEquals(currentAction)) {
                    startServingActivity(originalIntent, PictureAPIActivity.class);
                } else if (ACTION_TAKE_SIGNATURE.contentEquals(currentAction)) {
                    startServingActivity(originalIntent, Motion1.class);
                } else if (ACTION_CAPTURE_BARCODE.contentEquals(currentAction) || ACTION_CAPTURE_DATA.contentEquals(currentAction)) {
                    startServingActivity(originalIntent, CaptureInputActivity.class);
                } else if (ACTION_CAPTURE_OCR.contentEquals(currentAction)) {
                    startServingActivity(originalIntent, OcrActivity.class);
                } else {
                    Logger.info(TAG + " Found a message that does not have a proper handler ... skipping");
                    sendCompleted(getBaseContext(), new Intent("unknown_data"));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            Logger.error(TAG + " Failed to read intent from inqueue skipping the faulty entry ..", e);
            sendCompleted(getBaseContext(), new Intent("faulty_data"));
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Failures 1 to 4 clear showing and issue NEXT to retry the same head; the fifth sets
            // showing and sends COMPLETED, which removes the entry.
            retryCount++;
            Logger.error(TAG + " Failed to read intent from inqueue retrying .." + retryCount, e);
            if (retryCount < 5) {
                showing = false;
                ServiceStarter.startServiceWithAction(getBaseContext(), InMessageService.class, ACTION_NEXT, PreferencesActivity.class);
            } else {
                showing = true;
                Logger.error(TAG + " Failed to read intent from inqueue skipping the faulty entry ..", e);
                sendCompleted(getBaseContext(), new Intent("faulty_data"));
            }
        }
    }

    /**
     * Leaves the queue untouched, so the same head is shown again on the next NEXT.
     */
    private void handleActionDeffered() {
        Log.d(TAG, "handleActionDeffered");
        if (!showing && !adminShowing) {
            Log.i(TAG, "handleActionDeffered :: Already not showing");
            return;
        }
        showing = false;
        adminShowing = false;
        Log.d(TAG, "handleActionDeffered :: reset showing");
    }

    private void handleActionShowCompleted() {
        Log.d(TAG, "handleActionShowCompleted");
        try {
            final long length = queue.size();
            // length is read before removal, so with one item it is removed and NEXT still runs,
            // finds the queue empty and clears showing.
            if (false == adminShowing && length > 0) {
                queue.remove();
            }
            showing = false;
            adminShowing = false;
            if (length > 0) {
                Log.d(TAG, length + " items queued, starting next action");
                ServiceStarter.startServiceWithAction(this, InMessageService.class, ACTION_NEXT, PreferencesActivity.class);
                return;
            }
        } catch (IOException e) {
            Logger.error(TAG + " Failed to dequeue item from inqueue..", e);
        } catch (InterruptedException e) {
            Logger.error(TAG + " Failed to dequeue item from inqueue..", e);
        }

        // Reached when the queue was empty or removing failed.
        stopSelf();
    }

    private void handleDisplayMessage(final Intent intent, final String action) {
        Logger.debug(TAG + ".handleDisplayMessage" + " " + action);
        final Context context = getApplicationContext();
        // if clear command then clear the content and do not show anything
        boolean hasClear = hasQueuedAction(ACTION_CLEARDISPLAY);
        // The head is skipped when it is a clear, when a clear is queued behind it, or when
        // queue_display_requests is not 1 and another display is queued behind it. Example: with
        // the setting at 0 and DISPLAY A, DISPLAY B queued, A is removed and B is shown; with 1, A
        // is shown first.
        if (action.contentEquals(ACTION_CLEARDISPLAY) ||
                hasClear ||
                                (EvolveConfig.getInstance().getInt("[defaults]queue_display_requests", 0)
                                        != 1 &&
                                        hasQueuedAction(ACTION_PRESENT_DISPLAYMESSAGE))) {
            try {
                context.sendBroadcast(new Intent("com.taltelor.evolve.DISPLAY.CLEAR"));
                queue.remove();
                Logger.debug(TAG + ".handleDisplayMessage Skip display message, another one is queued");
                ServiceStarter.startServiceWithAction(this, InMessageService.class, ACTION_NEXT, PreferencesActivity.class);
                return;
            } catch (Exception e) {
                Logger.error(TAG + ".handleDisplayMessage", e);
            }
        }
        // Reached when no skip applies or when skipping threw.
        startServingActivity(intent, DisplayActivity.class);
    }
}

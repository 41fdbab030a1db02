/*
 * Shows a titled list dialog built from an intent nested inside the hosting activity's intent, and
 * reports a result string to the parent fragment manager. onResume does the setup only when the
 * inherited flag is set. It reads the styling and the items from that intent's extras, attaches
 * the adapter and registers a key-event listener. onPause removes that listener and detaches the
 * adapter from the fragment. A click sends the clicked view's tag as a scanner command, if there
 * is one, and then posts the result under "displayResult".
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

import core.KeyResultListener;

public class ItemListDialogFragment extends ActivatableFragment implements
        View.OnClickListener,
        PropertyChangeListener {

    public final String logTag = "dlg: " + getClass().getSimpleName();

    private Intent intent;
    private ListView listView;
    private TextView titleView;
    private ItemListDialogAdapter adapter;
    private EvolveConfig resultHolder;

    private boolean notified = false;
    boolean paused = true;

    private boolean fullscreen;
    /**
     * Because the default is "**CANCEL**", a sendResult with no other assignment to result reports
     * a cancel and adds "result_dismiss".
     */
    public String result = "**CANCEL**";

    public boolean allowCancel = true;
    /**
     * -1 as an ARGB int is 0xFFFFFFFF, opaque white; onResume applies it to the root view.
     */
    private int backgroundColor = -1;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The flag stays true until onResume has read the intent successfully.
        paused = true;
        return layoutInflater.inflate(2131492934, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        resultHolder = EvolveConfig.getInstance();

        if (bundle != null) {
            // The saved intent is restored under "originalIntent", and onResume replaces it when
            // the fragment is active.
            this.intent = (Intent) bundle.getParcelable("originalIntent");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            paused = true;

            // Removing the listener keeps key events from reaching a paused dialog. onResume
            // registers it again.
            getParentFragmentManager().clearFragmentResultListener("activity_key_events");

            if (adapter != null) {
                // Clearing the adapter's reference stops a paused fragment from receiving calls
                // through the adapter.
                adapter.menuFragment = null;
            }
        } catch (Exception e) {
            // Failures during pause are only logged, so the lifecycle continues.
            Logger.debug(logTag + ".onPause", e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // Nothing is set up unless the inherited flag active is true.
            if (!active) {
                return;
            }

            Logger.debug(logTag + ".onResume");

            Intent originalIntent = getActivity().getIntent();
            // The dialog's own data sits in a second intent stored as an extra of the activity's
            // intent; every later lookup reads from that inner intent.
            intent = originalIntent.getParcelableExtra("com.taltelor.evolve.messages.extra.ORIGINAL_INTENT");

            Bundle bundle = intent.getExtras();
            String fullscreenFlag = (String) bundle.get("FULLSCREEN");
            // A missing FULLSCREEN extra or the value "1" sets fullscreen. Any other value leaves
            // the field as it was.
            if (fullscreenFlag == null || "1".contentEquals(fullscreenFlag)) {
                fullscreen = true;
            }

            // ALLOWCANCEL defaults to false when the extra is missing.
            allowCancel = BundleUtils.getBoolean(bundle, "ALLOWCANCEL", false);
            paused = false;

            View view = getView();
            titleView = view.findViewById(2131296710);
            listView = view.findViewById(2131296613);

            Bundle args = intent.getExtras();
            ArrayList<Parcelable> items = args.getParcelableArrayList("ITEMS_COLLECTION");
            // A missing ITEMS_COLLECTION gives an empty list, so the adapter is still created.
            if (items == null) {
                items = new ArrayList<>();
            }

            adapter = new ItemListDialogAdapter(getContext().getApplicationContext(), items);
            adapter.menuFragment = this;

            // JUSTIFICATION defaults to 0. The same value drives both the adapter's alignment and
            // the title's gravity below.
            int justification = BundleUtils.get(
                    args,
                    "JUSTIFICATION",
                    0
            ).intValue();

            adapter.justification = justification;
            listView.setAdapter(adapter);

            // Each color is applied only when the extra is present; when it is absent, getColor
            // returns null and the widget keeps its layout color.
            Number backColor = BundleUtils.getColor(args, "MENUBACKCOLOR");
            if (backColor != null) {
                view.findViewById(2131296498).setBackgroundColor(backColor.intValue());
            }

            Number titleColor = BundleUtils.getColor(args, "TITLECOLOR");
            if (titleColor != null) {
                titleView.setTextColor(titleColor.intValue());
            }

            Number titleBackColor = BundleUtils.getColor(args, "TITLEBACKCOLOR");
            if (titleBackColor != null) {
                titleView.setBackgroundColor(titleBackColor.intValue());
            }

            String titleText = BundleUtils.get(args, "TITLE", "Select");
            titleView.setText(titleText);

            int gravity;
            // Values 1 and 2 select two distinct gravities, and any other value, including the
            // default 0, selects the third. Each choice is ORed with 16 for the title.
            if (justification == 1) {
                gravity = 8388611;
            } else if (justification == 2) {
                gravity = 8388613;
            } else {
                gravity = 17;
            }

            titleView.setGravity(gravity | 16);
            view.setBackgroundColor(backgroundColor);

            // The activity is the lifecycle owner for the key-event listener, and
            // KeyResultListener receives the events for this fragment.
            getParentFragmentManager().setFragmentResultListener(
                    "activity_key_events",
                    getActivity(),
                    new KeyResultListener(this)
            );
        } catch (Exception e) {
            Logger.debug(logTag + ".onResume", e);
        }
    }

    public final void sendResult() {
        try {
            Logger.debug(logTag + ".end, marking message as completed");
            Logger.debug(logTag + ".handlePostResult");

            Bundle dispatchResult = new Bundle();
            dispatchResult.putString("result", result);

            // Both cancel strings add an empty "result_dismiss" entry, which lets the receiver
            // tell a dismissal apart from a chosen value.
            if (result.contentEquals("**CANCEL**") || result.contentEquals("**CANCEL_NOW**")) {
                dispatchResult.putString("result_dismiss", "");
            }

            getParentFragmentManager().setFragmentResult("displayResult", dispatchResult);
        } catch (Exception e) {
            // Errors are logged to both the app logger and logcat and are not rethrown.
            Logger.error(e.toString());
            Log.e(logTag, e.toString());
        }
    }

    @Override
    public void onClick(View view) {
        String tag = (String) view.getTag();

        // Whether or not there is a tag, sendResult runs afterwards, so every click reports the
        // current result field.
        if (!HexStrings.isNullOrEmpty(tag)) {
            Logger.debug(logTag + ".onClick tag=" + tag);

            Context applicationContext = getContext().getApplicationContext();
            ScannerBroadcaster.sendCommand(applicationContext, tag);
        } else {
            Logger.debug(logTag + ".onClick NO TAG Associated");
        }

        sendResult();
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Property changes are only logged; they change no state.
        Logger.info(logTag + ".Scan Observer update");
    }
}

/*
 * Activity that stays open behind a dialog until a local broadcast carrying dialog_finished=true
 * tells it to finish. The receiver is registered in onCreate and unregistered in onDestroy, which
 * then sends a global "terminated" broadcast. The alreadyLaunched flag survives recreation through
 * the saved state, so the layout is set only on the first launch.
 */
package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class DialogHolderActivity extends AppCompatActivity {
    private boolean alreadyLaunched = false;
    /**
     * An intent without dialog_finished, or with it set to false, is logged and otherwise ignored.
     */
    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        public final void onReceive(Context context, Intent intent) {
            Logger.debug("DlgActivityHolder.onReceive");
            if (intent == null) {
                return;
            }
            if (intent.getBooleanExtra("dialog_finished", false)) {
                DialogHolderActivity.this.finish();
            }
        }
    };

    public void onCreate(Bundle bundle) {
        Logger.debug("DlgActivityHolder.onCreate");
        super.onCreate(bundle);
        // Registration happens before the alreadyLaunched check, so every onCreate registers and
        // the unregister in onDestroy always has a match.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.finishReceiver, new IntentFilter("CrossConection_broadcast_receiver_intent_filter_dlg_holder"));
        if (bundle != null) {
            this.alreadyLaunched = bundle.getBoolean("alreadyLaunched");
        }
        // On recreation with the flag saved as true, onCreate returns before setContentView, so no
        // layout is set again.
        if (this.alreadyLaunched) {
            Logger.debug("DlgActivityHolder.onCreate dialog is already launched");
            return;
        }
        this.alreadyLaunched = true;
        setContentView(2131492899);
        ((TextView) findViewById(2131296518)).getRootView().setBackgroundColor(getResources().getColor(17170445));
    }

    public void onDestroy() {
        super.onDestroy();
        Logger.debug("DlgActivityHolder.onDestroy");
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.finishReceiver);
        // This goes through Context.sendBroadcast, not LocalBroadcastManager, so receivers outside
        // the local manager can observe termination.
        sendBroadcast(new Intent("CrossConection_broadcast_receiver_intent_filter_dlg_holder_terminated"));
    }

    public void onResume() {
        super.onResume();
        Logger.debug("DlgActivityHolder.onResume");
    }

    public void onPause() {
        super.onPause();
        Logger.debug("DlgActivityHolder.onPause");
    }

    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saving the flag is what lets the check in onCreate skip relaunching after a
        // configuration change.
        bundle.putBoolean("alreadyLaunched", this.alreadyLaunched);
    }
}

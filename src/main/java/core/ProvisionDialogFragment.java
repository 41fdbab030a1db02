package core;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.taltelor.evolve.ui.controls.DelayedTextChangedWatcher;

import app.DefaultHttpRequester;
import o.EvolveConfig;
import o.HttpResponse;
import o.Provisioner;
import o.ServerPortWatcher;
import o.SharedPrefsStore;
import o.ProvisionButtonClickListener;

/**
 * Settings' provisioning dialog: the server address and port, the server user id and password, a
 * status text and the Provision button, whose handler (o.setStartState) stores what was typed and
 * runs the status task (Provisioner broadcasts "device_provisioned" on success).
 */
public class ProvisionDialogFragment extends DialogFragment {
    /** The status text. */
    public TextView onConnectionSuspended;
    /** The server address entry. */
    public EditText RemoteActionCompatParcelizer;
    /** The server port entry that o.ServerPortWatcher resets to the default port. */
    public EditText serverPortField;
    /** The server user id entry. */
    public EditText onConnectionFailed;
    /** The server password entry. */
    public EditText onConnected;
    /** The Provision button. */
    public Button IconCompatParcelizer;
    /** The config that holds [defaults]server_address and [defaults]server_port. */
    public EvolveConfig onTransact = EvolveConfig.getInstance();
    /** Holds the provisioning credentials prov_uid and prov_pwd, and provisions. */
    public Provisioner asInterface = new Provisioner(new DefaultHttpRequester(), EvolveConfig.getInstance(), new SharedPrefsStore());
    /** True while the Provision handler stores the typed values. */
    public boolean write;

    public static ProvisionDialogFragment newInstance() {
        return new ProvisionDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        onConnectionSuspended = new TextView(context);
        RemoteActionCompatParcelizer = entry(context, "Server address", onTransact.getValue("[defaults]server_address", ""));
        serverPortField = entry(context, "Server port", onTransact.getValue("[defaults]server_port", ""));
        onConnectionFailed = entry(context, "User ID", asInterface.prefs.getString(context, "prov_uid"));
        onConnected = entry(context, "Password", asInterface.prefs.getString(context, "prov_pwd"));
        onConnected.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        IconCompatParcelizer = new Button(context);
        IconCompatParcelizer.setText("Provision");
        IconCompatParcelizer.setOnClickListener(new ProvisionButtonClickListener(this));
        ServerPortWatcher portWatcher = new ServerPortWatcher(this);
        serverPortField.addTextChangedListener(new DelayedTextChangedWatcher(500, text -> portWatcher.onTextChanged(text, 0, 0, 0)));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(onConnectionSuspended);
        layout.addView(RemoteActionCompatParcelizer);
        layout.addView(serverPortField);
        layout.addView(onConnectionFailed);
        layout.addView(onConnected);
        layout.addView(IconCompatParcelizer);
        return new AlertDialog.Builder(context)
                .setTitle("Provisioning")
                .setView(layout)
                .setNegativeButton("Close", null)
                .create();
    }

    private static EditText entry(Context context, String hint, String text) {
        EditText entry = new EditText(context);
        entry.setHint(hint);
        entry.setText(text);
        return entry;
    }

    /** Provisions with the stored credentials, then asks the server the given /evolve endpoint with the new token. */
    public static final class asInterface extends AsyncTask<String, Void, HttpResponse> {
        private final ProvisionDialogFragment dialog;
        private final Context context;

        public asInterface(ProvisionDialogFragment dialog) {
            this.dialog = dialog;
            this.context = dialog.requireContext().getApplicationContext();
        }

        @Override
        protected HttpResponse doInBackground(String... endpoints) {
            Provisioner.Result result = dialog.asInterface.provision(context);
            if (result.status != Provisioner.ProvisionStatus.OK) {
                return new HttpResponse(result.statusCode, Provisioner.describe(result.status));
            }
            try {
                return DefaultHttpRequester.get("https://" + dialog.onTransact.getString("[defaults]server_address") + ":"
                        + dialog.onTransact.getInt("[defaults]server_port", 0) + "/evolve/" + endpoints[0], 3000, 3000,
                        dialog.asInterface.prefs.getString(context, "access_token"));
            } catch (Exception e) {
                return new HttpResponse(0, "Provisioned, server not reached: " + e.getMessage());
            }
        }

        @Override
        protected void onPostExecute(HttpResponse response) {
            dialog.onConnectionSuspended.setText(response.statusCode == 200
                    ? Provisioner.describe(Provisioner.ProvisionStatus.OK) : response.body);
            dialog.IconCompatParcelizer.setEnabled(true);
        }
    }
}

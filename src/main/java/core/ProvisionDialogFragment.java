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
    public TextView statusText;
    /** The server address entry. */
    public EditText serverAddressField;
    /** The server port entry that o.ServerPortWatcher resets to the default port. */
    public EditText serverPortField;
    /** The server user id entry. */
    public EditText userIdField;
    /** The server password entry. */
    public EditText passwordField;
    /** The Provision button. */
    public Button provisionButton;
    /** The config that holds [defaults]server_address and [defaults]server_port. */
    public EvolveConfig config = EvolveConfig.getInstance();
    /** Holds the provisioning credentials prov_uid and prov_pwd, and provisions. */
    public Provisioner provisioner = new Provisioner(new DefaultHttpRequester(), EvolveConfig.getInstance(), new SharedPrefsStore());
    /** True while the Provision handler stores the typed values. */
    public boolean storing;

    public static ProvisionDialogFragment newInstance() {
        return new ProvisionDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        statusText = new TextView(context);
        serverAddressField = entry(context, "Server address", config.getValue("[defaults]server_address", ""));
        serverPortField = entry(context, "Server port", config.getValue("[defaults]server_port", ""));
        userIdField = entry(context, "User ID", provisioner.prefs.getString(context, "prov_uid"));
        passwordField = entry(context, "Password", provisioner.prefs.getString(context, "prov_pwd"));
        passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        provisionButton = new Button(context);
        provisionButton.setText("Provision");
        provisionButton.setOnClickListener(new ProvisionButtonClickListener(this));
        ServerPortWatcher portWatcher = new ServerPortWatcher(this);
        serverPortField.addTextChangedListener(new DelayedTextChangedWatcher(500, text -> portWatcher.onTextChanged(text, 0, 0, 0)));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(statusText);
        layout.addView(serverAddressField);
        layout.addView(serverPortField);
        layout.addView(userIdField);
        layout.addView(passwordField);
        layout.addView(provisionButton);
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
            Provisioner.Result result = dialog.provisioner.provision(context);
            if (result.status != Provisioner.ProvisionStatus.OK) {
                return new HttpResponse(result.statusCode, Provisioner.describe(result.status));
            }
            try {
                return DefaultHttpRequester.get("https://" + dialog.config.getString("[defaults]server_address") + ":"
                        + dialog.config.getInt("[defaults]server_port", 0) + "/evolve/" + endpoints[0], 3000, 3000,
                        dialog.provisioner.prefs.getString(context, "access_token"));
            } catch (Exception e) {
                return new HttpResponse(0, "Provisioned, server not reached: " + e.getMessage());
            }
        }

        @Override
        protected void onPostExecute(HttpResponse response) {
            dialog.statusText.setText(response.statusCode == 200
                    ? Provisioner.describe(Provisioner.ProvisionStatus.OK) : response.body);
            dialog.provisionButton.setEnabled(true);
        }
    }
}

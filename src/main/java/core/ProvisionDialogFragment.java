package core;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import app.DefaultHttpRequester;
import o.EvolveConfig;
import o.Provisioner;
import o.SharedPrefsStore;

/**
 * Settings' provisioning dialog: takes the server user id and password, stores them as the
 * provisioning credentials and provisions (Provisioner broadcasts "device_provisioned" on success).
 */
public class ProvisionDialogFragment extends DialogFragment {
    /** The server port entry that o.ServerPortWatcher resets to the default port. */
    public EditText serverPortField;

    public static ProvisionDialogFragment newInstance() {
        return new ProvisionDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        EditText user = new EditText(context);
        user.setHint("User ID");
        EditText password = new EditText(context);
        password.setHint("Password");
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(user);
        layout.addView(password);
        Context appContext = context.getApplicationContext();
        return new AlertDialog.Builder(context)
                .setTitle("Provisioning")
                .setView(layout)
                .setNegativeButton("Cancel", null)
                .setPositiveButton("Provision", (dialog, which) -> {
                    SharedPrefsStore prefs = new SharedPrefsStore();
                    prefs.putString(appContext, "prov_uid", user.getText().toString());
                    prefs.putString(appContext, "prov_pwd", password.getText().toString());
                    new Thread(() -> {
                        Provisioner.Result result = new Provisioner(new DefaultHttpRequester(), EvolveConfig.getInstance(), prefs).provision(appContext);
                        new android.os.Handler(android.os.Looper.getMainLooper()).post(() ->
                                Toast.makeText(appContext, Provisioner.describe(result.status), Toast.LENGTH_LONG).show());
                    }).start();
                })
                .create();
    }
}

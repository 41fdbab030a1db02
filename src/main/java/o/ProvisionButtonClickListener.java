package o;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import app.ClientIdProvider;
import core.ProvisionDialogFragment;

public final class ProvisionButtonClickListener implements View.OnClickListener {
    private ProvisionDialogFragment states;

    public ProvisionButtonClickListener(ProvisionDialogFragment setbothstates) {
        this.states = setbothstates;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The status text changes before any settings are compared or saved.
        this.states.statusText.setText("Provisioning…");
        AsyncTask<String, Void, HttpResponse> task = new ProvisionDialogFragment.asInterface(this.states);
        ClientIdProvider ids = new ClientIdProvider();
        String deviceUid = ids.getClientId(this.states.getContext(), EvolveConfig.getInstance());
        // Stored values are read with an empty default, so an unset address or port differs from
        // any non-empty entry and triggers a save.
        if ((!this.states.serverAddressField.getText().toString().contentEquals(this.states.config.getValue("[defaults]server_address", "")) || !this.states.serverPortField.getText().toString().contentEquals(this.states.config.getValue("[defaults]server_port", ""))) || !this.states.userIdField.getText().toString().contentEquals(this.states.provisioner.prefs.getString(this.states.getContext(), "prov_uid")) || !this.states.passwordField.getText().toString().contentEquals(this.states.provisioner.prefs.getString(this.states.getContext(), "prov_pwd"))) {
            ProvisionDialogFragment setbothstates = this.states;
            // storing is true only while the four values are being stored, and is reset right after.
            setbothstates.storing = true;
            setbothstates.config.setValue("[defaults]server_address", setbothstates.serverAddressField.getText().toString());
            setbothstates.config.setValue("[defaults]server_port", setbothstates.serverPortField.getText().toString());
            Provisioner credentials = setbothstates.provisioner;
            Context context = setbothstates.getContext();
            String uid = setbothstates.userIdField.getText().toString();
            String pwd = setbothstates.passwordField.getText().toString();
            credentials.prefs.putString(context, "prov_uid", uid);
            credentials.prefs.putString(context, "prov_pwd", pwd);
            // Called once, after both default entries are written.
            setbothstates.config.save();
            setbothstates.storing = false;
        }
        // The button is disabled before the task starts, and this listener never re-enables it.
        this.states.provisionButton.setEnabled(false);
        // The request path carries the device uid computed above.
        task.execute("timestamp?device_uid=" + deviceUid);
    }
}

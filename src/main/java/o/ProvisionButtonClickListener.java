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
        this.states.onConnectionSuspended.setText("Provisioning…");
        AsyncTask<String, Void, HttpResponse> task = new ProvisionDialogFragment.asInterface(this.states);
        ClientIdProvider ids = new ClientIdProvider();
        String deviceUid = ids.getClientId(this.states.getContext(), EvolveConfig.getInstance());
        // Stored values are read with an empty default, so an unset address or port differs from
        // any non-empty entry and triggers a save.
        if ((!this.states.RemoteActionCompatParcelizer.getText().toString().contentEquals(this.states.onTransact.getValue("[defaults]server_address", "")) || !this.states.serverPortField.getText().toString().contentEquals(this.states.onTransact.getValue("[defaults]server_port", ""))) || !this.states.onConnectionFailed.getText().toString().contentEquals(this.states.asInterface.prefs.getString(this.states.getContext(), "prov_uid")) || !this.states.onConnected.getText().toString().contentEquals(this.states.asInterface.prefs.getString(this.states.getContext(), "prov_pwd"))) {
            ProvisionDialogFragment setbothstates = this.states;
            // write is true only while the four values are being stored, and is reset right after.
            setbothstates.write = true;
            setbothstates.onTransact.setValue("[defaults]server_address", setbothstates.RemoteActionCompatParcelizer.getText().toString());
            setbothstates.onTransact.setValue("[defaults]server_port", setbothstates.serverPortField.getText().toString());
            Provisioner credentials = setbothstates.asInterface;
            Context context = setbothstates.getContext();
            String uid = setbothstates.onConnectionFailed.getText().toString();
            String pwd = setbothstates.onConnected.getText().toString();
            credentials.prefs.putString(context, "prov_uid", uid);
            credentials.prefs.putString(context, "prov_pwd", pwd);
            // Called once, after both default entries are written.
            setbothstates.onTransact.save();
            setbothstates.write = false;
        }
        // The button is disabled before the task starts, and this listener never re-enables it.
        this.states.IconCompatParcelizer.setEnabled(false);
        // The request path carries the device uid computed above.
        task.execute("timestamp?device_uid=" + deviceUid);
    }
}

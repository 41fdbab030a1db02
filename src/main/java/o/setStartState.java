package o;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

public final class setStartState implements View.OnClickListener {
    private setBothStates states;

    public setStartState(setBothStates setbothstates) {
        this.states = setbothstates;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The status text changes before any settings are compared or saved.
        this.states.onConnectionSuspended.setText("Provisioning…");
        AsyncTask<String, Void, invert> task = new setBothStates.asInterface(this.states);
        new ArraySet1();
        String deviceUid = ArraySet1.RemoteActionCompatParcelizer(this.states.getContext(), updateFromFinalVariable.read());
        // Stored values are read with an empty default, so an unset address or port differs from
        // any non-empty entry and triggers a save.
        if ((!this.states.RemoteActionCompatParcelizer.getText().toString().contentEquals(this.states.onTransact.onTransact("[defaults]server_address", "")) || !this.states.read_4.getText().toString().contentEquals(this.states.onTransact.onTransact("[defaults]server_port", ""))) || !this.states.onConnectionFailed.getText().toString().contentEquals(this.states.asInterface.asInterface.read(this.states.getContext(), "prov_uid")) || !this.states.onConnected.getText().toString().contentEquals(this.states.asInterface.asInterface.read(this.states.getContext(), "prov_pwd"))) {
            setBothStates setbothstates = this.states;
            // write is true only while the four values are being stored, and is reset right after.
            setbothstates.write = true;
            setbothstates.onTransact.asInterface("[defaults]server_address", setbothstates.RemoteActionCompatParcelizer.getText().toString());
            setbothstates.onTransact.asInterface("[defaults]server_port", setbothstates.read_4.getText().toString());
            divideByAmount credentials = setbothstates.asInterface;
            Context context = setbothstates.getContext();
            String uid = setbothstates.onConnectionFailed.getText().toString();
            String pwd = setbothstates.onConnected.getText().toString();
            credentials.asInterface.onTransact(context, "prov_uid", uid);
            credentials.asInterface.onTransact(context, "prov_pwd", pwd);
            // Called once, after both default entries are written.
            setbothstates.onTransact.asBinder();
            setbothstates.write = false;
        }
        // The button is disabled before the task starts, and this listener never re-enables it.
        this.states.IconCompatParcelizer.setEnabled(false);
        // The request path carries the device uid computed above.
        task.execute("timestamp?device_uid=" + deviceUid);
    }
}

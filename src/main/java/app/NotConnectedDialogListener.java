/*
 * Click handler that dismisses the dialog, then posts an "error" message carrying "device is not
 * connected" through TruckSerialSupport with the MessagingClient instance.
 */
package app;

import android.content.ContentValues;
import android.content.DialogInterface;

import agent.TruckSerialSupport;
import o.MessagingClient;

public final class NotConnectedDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ContentValues contentValues = new ContentValues();
        contentValues.put("message", "device is not connected");
        // Creates the shared instance on the first click if none exists yet.
        if (TruckSerialSupport.instance == null) {
            TruckSerialSupport.instance = new TruckSerialSupport();
        }
        TruckSerialSupport.postIqMessage(MessagingClient.getInstance(), "error", contentValues);
    }
}

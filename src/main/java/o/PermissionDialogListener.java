/*
 * When a dialog button is clicked, dismisses the dialog and posts an "error" message, "permission
 * to device is not granted", through TruckSerialSupport and the MessagingClient instance.
 */
package o;

import android.content.ContentValues;
import android.content.DialogInterface;

import agent.TruckSerialSupport;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        ContentValues contentValues = new ContentValues();

        contentValues.put("message", "permission to device is not granted");
        // The shared TruckSerialSupport instance is created on first use if none exists yet.
        if (TruckSerialSupport.instance == null) {
            TruckSerialSupport.instance = new TruckSerialSupport();
        }

        TruckSerialSupport.postIqMessage(
                MessagingClient.getInstance(),
                "error",
                contentValues
        );
    }
}

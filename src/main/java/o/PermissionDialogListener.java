package o;

import android.content.ContentValues;
import android.content.DialogInterface;

/**
 * Dismisses the dialog first, then posts an "error" message with fixed text.
 */
public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        ContentValues contentValues = new ContentValues();

        contentValues.put("message", "permission to device is not granted");
        // The shared instance is created on first use, before the static post runs.
        if (LruCacheKtlruCache4.onTransact_3 == null) {
            LruCacheKtlruCache4.onTransact_3 = new LruCacheKtlruCache4();
        }

        LruCacheKtlruCache4.postIqMessage(
                setIndex.RemoteActionCompatParcelizer(),
                "error",
                contentValues
        );
    }
}

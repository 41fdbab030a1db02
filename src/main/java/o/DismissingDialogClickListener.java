package o;

import android.content.DialogInterface;

/**
 * Any button index just dismisses the dialog.
 */
public final class DismissingDialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}

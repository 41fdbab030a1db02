package o;

import android.app.Dialog;
import android.view.View;

/**
 * A click on the dialog's own button closes the dialog.
 */
final class DismissDialogClickListener implements View.OnClickListener {
    private final Dialog dialog;

    DismissDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}

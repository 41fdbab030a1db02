/*
 * Click listener that dismisses the dialog given at construction whenever its view is clicked.
 */
package o;

import android.view.View;

public final class DismissClickListener implements android.view.View.OnClickListener {
    private DismissibleDialog dialog;

    public DismissClickListener(DismissibleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}

/*
 * Dialog click listener that ignores the button index and passes the dialog to
 * DialogHost$4.access$3000.
 */
package app;

import android.content.DialogInterface;

public final class NegativeClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogHost$4.access$3000(dialogInterface);
    }
}

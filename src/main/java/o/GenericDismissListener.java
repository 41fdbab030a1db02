package o;

import android.content.DialogInterface;

/** Dismisses the generic-injection note; the permission requests go on after it. */
final class GenericDismissListener implements DialogInterface.OnClickListener {
    GenericDismissListener(PeripheralConnectFragment fragment) {
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}

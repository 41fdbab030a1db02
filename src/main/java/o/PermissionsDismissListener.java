package o;

import android.content.DialogInterface;

/** "OK" to the permissions reminder: asks for the permissions again. */
final class PermissionsDismissListener implements DialogInterface.OnClickListener {
    private final PeripheralConnectFragment fragment;

    PermissionsDismissListener(PeripheralConnectFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.requestPermissions();
    }
}

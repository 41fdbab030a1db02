package o;

import android.content.DialogInterface;

/** "No" to disconnecting: the disconnect button comes back as it was. */
final class RestoreColorListener implements DialogInterface.OnClickListener {
    private final PeripheralConnectFragment fragment;
    private final int color;

    RestoreColorListener(PeripheralConnectFragment fragment, int color) {
        this.fragment = fragment;
        this.color = color;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.disconnectButton.setEnabled(true);
        fragment.disconnectButton.setTextColor(color);
    }
}

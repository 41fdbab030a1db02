package o;

import android.content.DialogInterface;

/** "Yes" to disconnecting the peripheral from its primary, on either side. */
final class DisconnectConfirmListener implements DialogInterface.OnClickListener {
    private final PeripheralPairingFragment fragment;
    private final PeripheralConnectFragment primary;

    DisconnectConfirmListener(PeripheralPairingFragment fragment) {
        this.fragment = fragment;
        this.primary = null;
    }

    DisconnectConfirmListener(PeripheralConnectFragment primary) {
        this.fragment = null;
        this.primary = primary;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (primary != null) {
            primary.peripheral.disconnect();
            return;
        }
        PeripheralPairingFragment.stopPairing();
        fragment.updateControlStates();
    }
}

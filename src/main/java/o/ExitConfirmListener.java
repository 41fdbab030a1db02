package o;

import android.content.DialogInterface;

import androidx.activity.OnBackPressedCallback;

/** "Yes" to leaving the locked pairing screen: disconnects the peripheral and lets Back through again. */
final class ExitConfirmListener implements DialogInterface.OnClickListener {
    private final OnBackPressedCallback callback;

    ExitConfirmListener(OnBackPressedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PeripheralPairingFragment.stopPairing();
        callback.setEnabled(false);
    }
}

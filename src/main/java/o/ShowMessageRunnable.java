package o;

import android.view.View;

/** Shows a status message on the pairing screen's message line (empty hides it) and refreshes the status text. */
final class ShowMessageRunnable implements Runnable {
    private final PeripheralPairingFragment fragment;
    private final String message;

    ShowMessageRunnable(PeripheralPairingFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void run() {
        fragment.titleText.setText(message);
        fragment.titleText.setVisibility(HexStrings.isNullOrEmpty(message) ? View.GONE : View.VISIBLE);
        fragment.updateStatusText();
    }
}

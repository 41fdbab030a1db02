package o;

import android.view.View;

/** Shows a status line on the primary's pairing screen; an empty one hides it. */
final class StatusRunnable implements Runnable {
    private final PeripheralConnectFragment fragment;
    private final String text;

    StatusRunnable(PeripheralConnectFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }
    @Override
    public void run() {
        fragment.statusText.setText(text);
        fragment.statusText.setVisibility(HexStrings.isNullOrEmpty(text) ? View.GONE : View.VISIBLE);
    }
}

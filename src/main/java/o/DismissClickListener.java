/*
 * Dialog click handler that closes the dialog and re-enables the fragment's connect button.
 */
package o;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    private DeviceFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DeviceFragment fragment = this.fragment;
        dialog.dismiss();
        // This runs for any button, because which is never checked.
        fragment.connectButton.setEnabled(true);
    }

    public DismissClickListener (DeviceFragment fragment) {
        super();
        this.fragment = fragment;
    }
}

/*
 * Checks the dialog's server port field on each text change: non-blank text that does not parse as
 * an int after trimming is logged and replaced by the configured default port, read with 0 as
 * fallback. Blank text and any parsable int, such as 70000, stay as typed.
 */
package o;

import android.util.Log;

import com.taltelor.evolve.ui.controls.DelayedTextChangedWatcherHandler;

public final class ServerPortWatcher implements DelayedTextChangedWatcherHandler {
    private core.ProvisionDialogFragment owner;

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        core.ProvisionDialogFragment dialog = owner;
        int defaultPort = EvolveConfig.getInstance().getInt("[defaults]server_port", 0);

        if (!kotlin.text.StringsKt.isBlank(text.toString())) {
            try {
                Integer.parseInt(text.toString().trim());
            } catch (Exception e) {
                Log.e("ProvisionDialog", e.toString());
                dialog.serverPortField.setText(String.valueOf(defaultPort));
            }
        }
    }

    public ServerPortWatcher(core.ProvisionDialogFragment owner) {
        this.owner = owner;
    }
}

/*
 * On a finished update, clears the pending resolution on the owning callback and then dismisses
 * the given dialog if it is still showing.
 */
package app;

import android.app.Dialog;

final class DismissDialogOnUpdate extends UpdateCallback {
    final Dialog dialog;
    final FailureResolutionRunnable forced;

    @Override
    public final void onUpdateComplete() {
        this.forced.callback.clearResolution();
        if (!this.dialog.isShowing())
            return;
        this.dialog.dismiss();
    }

    DismissDialogOnUpdate(FailureResolutionRunnable forced, Dialog dialog) {
        this.forced = forced;
        this.dialog = dialog;
    }
}

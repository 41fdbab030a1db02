/*
 * Forwards a dialog's dismissal to the PictureMainView given at construction by calling its
 * onDialogDismissed.
 */
package app;

import android.content.DialogInterface;

public final class MainViewDismissListener implements DialogInterface.OnDismissListener {
    private PictureMainView mainView;

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.mainView.onDialogDismissed();
    }

    public MainViewDismissListener(PictureMainView mainView) {
        this.mainView = mainView;
    }
}

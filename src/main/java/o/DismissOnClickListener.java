package o;

import android.content.DialogInterface;

public final class DismissOnClickListener implements DialogInterface.OnClickListener {
    private DialogInterface.OnDismissListener asBinder;

    public DismissOnClickListener(DialogInterface.OnDismissListener onDismissListener) {
        this.asBinder = onDismissListener;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.asBinder.onDismiss(dialogInterface);
    }
}

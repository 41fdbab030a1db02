package o;

import android.content.DialogInterface;

/**
 * The dialog's button (which closes it by itself) tells the dismiss listener.
 */
final class DismissListenerClickAdapter implements DialogInterface.OnClickListener {
    private final DialogInterface.OnDismissListener listener;

    DismissListenerClickAdapter(DialogInterface.OnDismissListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (listener != null) {
            listener.onDismiss(dialog);
        }
    }
}

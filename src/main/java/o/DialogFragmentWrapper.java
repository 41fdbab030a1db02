/*
 * Hosts a given Dialog inside a framework DialogFragment so a FragmentManager can show it. The
 * static wrap factory stores the dialog and an optional cancel listener, and onCreateDialog later
 * hands that dialog to the fragment machinery. Cancellation reaches the caller only through
 * onCancel, which forwards to the stored listener. When no dialog was stored, onCreateDialog
 * builds one AlertDialog from the attached Activity and reuses it afterwards.
 */
package o;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

public final class DialogFragmentWrapper extends DialogFragment {
    /**
     * Fallback dialog built lazily by onCreateDialog and cached so later calls return the same
     * instance.
     */
    private Dialog createdDialog;
    private Dialog dialog;
    private DialogInterface.OnCancelListener cancelListener;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener onCancelListener = cancelListener;
        if (onCancelListener != null)
            onCancelListener.onCancel(dialogInterface);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog;
        if (this.dialog != null) {
            dialog = this.dialog;
        } else {
            // No dialog was supplied: fall back to an empty alert dialog
            setShowsDialog(false);
            Dialog newDialog;
            if (createdDialog == null) {
                Activity activity = getActivity();
                if (activity == null) {
                    // Reached when the fragment is not attached to an Activity, since the builder
                    // needs its context.
                    throw new NullPointerException("null reference");
                }
                else {
                    Context rawContext = activity;
                    newDialog = new android.app.AlertDialog.Builder(rawContext).create();
                }
                createdDialog = newDialog;
            }
            dialog = createdDialog;
        }
        return dialog;
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    public static DialogFragmentWrapper wrap(Dialog dialog, DialogInterface.OnCancelListener onCancelListener) {
        DialogFragmentWrapper dialogFragmentWrapper = new DialogFragmentWrapper();
        if (dialog == null) {
            throw new NullPointerException("Cannot display null dialog");
        }
        else {
            Dialog target = dialog;
            // Listeners already on the dialog are cleared, so cancel events arrive only via this
            // fragment's onCancel and a null listener leaves them unreported.
            dialog.setOnCancelListener(null);
            dialog.setOnDismissListener(null);
            dialogFragmentWrapper.dialog = dialog;
            if (onCancelListener != null) {
                dialogFragmentWrapper.cancelListener = onCancelListener;
            }
            return dialogFragmentWrapper;
        }
    }
}

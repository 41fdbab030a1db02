/*
 * Builds a non-cancelable AppCompat alert dialog from values captured in the constructor and runs
 * it as a Runnable. The positive button is always added, while the negative and neutral buttons
 * are added only when their listeners are non-null. On Android M and later the dialog gets a
 * DismissForwarder around the callback and is shown. Its window type is changed only when the app
 * may draw overlays. The built dialog is then passed to the callback, and any exception is logged
 * rather than thrown.
 */
package o;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.provider.Settings;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import app.DismissForwarder;

public final class AlertDialogTask implements Runnable {
    private String message;
    private DialogInterface.OnClickListener negativeListener;
    private String negativeText;
    private DialogInterface.OnClickListener neutralListener;
    private String neutralText;
    private Context context;
    private String title;
    private DialogInterface.OnClickListener positiveListener;
    private String positiveText;
    private DialogHelper.DialogListener dialogCallback;

    public final void run() {
        Context context = this.context;
        String title = this.title;
        String message = this.message;
        String positiveText = this.positiveText;
        DialogInterface.OnClickListener positiveListener = this.positiveListener;
        DialogInterface.OnClickListener negativeListener = this.negativeListener;
        String negativeText = this.negativeText;
        DialogInterface.OnClickListener neutralListener = this.neutralListener;
        String neutralText = this.neutralText;
        DialogHelper.DialogListener dialogCallback = this.dialogCallback;
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, androidx.appcompat.R.style.Theme_AppCompat_Dialog_Alert);
            builder.setTitle(title);
            // setCancelable(false) means the back key and outside touches do not close the dialog,
            // so only a button or code can dismiss it.
            builder.setMessage(message).setCancelable(false).setPositiveButton(positiveText, positiveListener);
            // When the listener is null, negativeText is ignored even if it was given; the neutral
            // pair below follows the same rule.
            if (negativeListener != null) {
                builder.setNegativeButton(negativeText, negativeListener);
            }
            if (neutralListener != null) {
                builder.setNeutralButton(neutralText, neutralListener);
            }
            AlertDialog create = builder.create();
            Window window = create.getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Both a non-null window and the overlay permission are needed; otherwise the
                // dialog keeps its default window type.
                if (window != null && Settings.canDrawOverlays(context)) {
                    // One type value is used from Android O onward and another for M through N.
                    window.setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? 2038 : 2002);
                }
                create.setOnDismissListener(new DismissForwarder(dialogCallback));
                create.show();
            }
            // The callback receives the dialog after show() has been called on it, so it can keep
            // a handle for later dismissal.
            if (dialogCallback != null) {
                dialogCallback.onDialogCreated(create);
            }
        } catch (Exception e) {
            Logger.error(DialogHelper.TAG + ".dialog_yes_no_cancel", e);
        }
    }

    public AlertDialogTask(Context context, String title, String message, String positiveText, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener, String negativeText, DialogInterface.OnClickListener neutralListener, String neutralText, DialogHelper.DialogListener dialogCallback) {
        this.context = context;
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;
        this.negativeText = negativeText;
        this.neutralListener = neutralListener;
        this.neutralText = neutralText;
        this.dialogCallback = dialogCallback;
    }
}

package o;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

/**
 * Shows a dialog with up to three buttons from any thread: it is built and shown on the main thread.
 */
public final class DialogHelper {
    public static final String TAG = "DialogHelper";

    /** Told about the dialog once it is created, and when it is dismissed. */
    public interface DialogListener {
        void onDialogCreated(AlertDialog dialog);

        void onDialogDismiss();
    }

    public static void showDialog(Context context, String title, String message, String positiveText, DialogInterface.OnClickListener positiveListener, String negativeText, DialogInterface.OnClickListener negativeListener, String neutralText, DialogInterface.OnClickListener neutralListener, DialogListener listener) {
        new Handler(Looper.getMainLooper()).post(new AlertDialogTask(context, title, message, positiveText, positiveListener, negativeListener, negativeText, neutralListener, neutralText, listener));
    }
}

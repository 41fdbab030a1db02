/*
 * Shows modal dialogs that touching outside cannot close. The message dialog builds its text into
 * an inflated layout, may raise its window above other apps, and sizes itself to the screen. The
 * error dialog uses a standard alert with a single negative button.
 */
package o;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.TextViewCompat;

import com.taltelor.evolve.R;

/**
 * Dialog with message and Ok button that dismiss the dialog.
 */
public final class DialogUtils {

    public static void showMessageDialog(String title, final String info, Context activity, DialogInterface.OnDismissListener listener) {
        LayoutInflater inflaterDlgLogin = (LayoutInflater) activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        // A device whose name is exactly WS50 gets the landscape layout and keeps that layout's
        // own size, since the sizing step further down is skipped.
        boolean isHiton = Build.DEVICE.contentEquals("WS50");
        // inflate dialog
        View viewDlgVerbose = inflaterDlgLogin.inflate(isHiton ? R.layout.dialog_verbose_landscape : R.layout.dialog_verbose,
                null);
        LinearLayout llInternalLayout = viewDlgVerbose.findViewById(R.id.internal_dialog_layout);
        // Keeps the added text centered inside the layout's inner container.
        llInternalLayout.setHorizontalGravity(android.view.Gravity.CENTER_HORIZONTAL);
        // Set the message as a TextView.
        TextView textView = new TextView(activity);
        textView.setText(title);
        textView.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(18);
        // Auto-sizing lets long text shrink to fit the space; it is applied only from Android O
        // onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        }
        // Weight 1 with match-parent sizes makes the text fill the room the inner layout has left.
        llInternalLayout.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        // Build the dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
        builder.setView(viewDlgVerbose);

        AlertDialog dialog = builder.create();
        // The overlay window type is set only when the app holds the draw-over-other-apps
        // permission; Android O and later require the application-overlay type, and earlier
        // versions use the system-alert type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = dialog.getWindow();
            if (window != null) {
                if (Settings.canDrawOverlays(dialog.getContext())) {
                    window.setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
            }
        }
        Button btnOkVerbose = viewDlgVerbose.findViewById(R.id.btnOkVerbose);
        // The button keeps its text from the layout unless a non-empty label is given.
        if (!HexStrings.isNullOrEmpty(info)) {
            btnOkVerbose.setText(info);
        }
        dialog.setCanceledOnTouchOutside(false);
        // The caller's listener runs whenever the dialog is dismissed, whatever closed it.
        dialog.setOnDismissListener(listener);
        viewDlgVerbose.findViewById(R.id.btnOkVerbose).setOnClickListener(new DismissDialogClickListener(dialog));
        if (!isHiton) {
            int height = Resources.getSystem().getDisplayMetrics().heightPixels;
            int width = Resources.getSystem().getDisplayMetrics().widthPixels;
            // The window gets three fifths of the screen width and half its height: a 1080 by 1920
            // screen gives 648 by 960. The size is set after creation and before the dialog is
            // shown.
            dialog.getWindow().setLayout(width * 3 / 5, height / 2);
        }

        dialog.show();
    }

    /**
     * Dialog with a message and a single negative button.
     */
    public static void showErrorDialog(String title, final String info, Context activity, DialogInterface.OnDismissListener listener) {
        // The caller's listener is wrapped as the negative button's click handler, not set as a
        // dismiss listener, so it is tied to that button press. The title is a fixed string.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
        builder.setNegativeButton(info, new DismissListenerClickAdapter(listener));
        builder.setMessage(title);
        builder.setTitle("Evolve");
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}

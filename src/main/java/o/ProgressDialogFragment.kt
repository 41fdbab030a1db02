/*
 * A progress dialog fragment that shows a message taken from its arguments. onCreate keeps the
 * instance across configuration changes and turns cancelling off. onCreateDialog can turn
 * cancelling back on through the CANCELABLE argument, and otherwise installs DismissKeyListener.
 * onDestroyView stops the retained dialog from reporting a dismiss while its view is torn down.
 */
package o

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.taltelor.evolve.R

class ProgressDialogFragment : DialogFragment() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        isCancelable = false;
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.purchase_progress, container, false);
        val args: Bundle? = getArguments();
        if (args != null) {
            // MESSAGE_ID holds a string resource id and falls back to R.string.loading when it is
            // missing. With no arguments at all, the layout's own text stays.
            view.findViewById<TextView>(R.id.message)!!.setText(args.getInt("MESSAGE_ID", R.string.loading));
        };
        return view;
    }

    public override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(1);
        val args: Bundle? = getArguments();
        var cancelable: Boolean = false;
        if (args != null) {
            cancelable = args.getBoolean("CANCELABLE", false);
        };
        // The dialog is cancelable only when CANCELABLE is true; with no arguments it stays false.
        // In that case DismissKeyListener consumes key code 4 so that key cannot close the dialog.
        dialog.setCancelable(cancelable);
        if (!cancelable) dialog.setOnKeyListener(DismissKeyListener);
        return dialog;
    }

    public override fun onDestroyView() {
        val dialog: Dialog? = getDialog();
        if (dialog != null) {
            // This applies only to retained instances: clearing the dismiss message keeps the
            // dialog's teardown during recreation from reporting a dismiss to this fragment.
            if (getRetainInstance()) dialog.setDismissMessage(null);
        };
        super.onDestroyView();
    }

    companion object
}

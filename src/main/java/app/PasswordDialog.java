/*
 * Builds the password prompt as an AlertDialog with a title, an icon, an inflated custom view and
 * a single OK button whose clicks go to PasswordClickListener. If building fails, the exception is
 * logged and the plain dialog created beforehand is returned instead.
 */
package app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import o.Logger;

public class PasswordDialog extends DialogFragment {
   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      // This bare dialog is the fallback returned when the try block throws.
      AlertDialog dialog = new AlertDialog.Builder(this.getActivity()).create();
      try {
         View view = LayoutInflater.from(this.getActivity()).inflate(2131493027, null);
         AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
         builder.setTitle("Password Required");
         builder.setIcon(2131230888);
         builder.setView(view);
         // The listener runs the password check; the AlertDialog closes after the click whether or
         // not the check passes.
         builder.setNeutralButton("OK", new PasswordClickListener(this));
         dialog = builder.create();
      } catch (Exception e) {
         Logger.error("[e] Exception in PasswordDialog.onCreateDialog(): ", e);
      }
      return dialog;
   }
}

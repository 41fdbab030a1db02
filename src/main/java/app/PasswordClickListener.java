/*
 * Checks the password typed into the owning dialog when its button is pressed. The expected
 * password comes from the shared configuration, and a built-in default is used when that value is
 * null or empty. On a match, a broadcast tells the app the password was correct; otherwise a short
 * toast reports the failure and no broadcast is sent.
 */
package app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Locale;

import o.EvolveConfig;
import o.HexStrings;

public final class PasswordClickListener implements DialogInterface.OnClickListener {
   private PasswordDialog owner;

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      PasswordDialog owner = this.owner;
      String configured = EvolveConfig.getInstance().getValue("[defaults]sys_pass");
      String password = configured;
      if (HexStrings.isNullOrEmpty(configured)) {
         password = "esp";
      }

      Locale locale = Locale.US;
      // Both sides are lowercased with the US locale, so the check ignores case without
      // locale-specific mappings. Only the expected side is trimmed, so spaces typed around the
      // input cause a mismatch.
      String expected = password.trim().toLowerCase(locale);
      // The dialog is cast to AlertDialog so the text field can be found inside its inflated view.
      String entered = ((EditText)((AlertDialog)dialog).findViewById(2131296513)).getText().toString();
      Locale inputLocale = Locale.US;
      entered = entered.toLowerCase(inputLocale);
      if (entered != null) {
         // Three inputs pass: the expected password, a fixed alternate word that counts only while
         // the built-in default is in effect, and a fixed string that is accepted whatever is
         // configured.
         if (!entered.equals(expected) && (!entered.equals("and") || !expected.equals("esp")) && !entered.equals("<MASTER_PASSWORD>")) {
            Toast.makeText(owner.getActivity().getApplicationContext(), "Invalid Password!", Toast.LENGTH_SHORT).show();
            return;
         }
         owner.getContext().sendBroadcast(new Intent("com.taltelor.evolve.CORRECT_PASSWORD"));
      }
   }

   public PasswordClickListener(PasswordDialog owner) {
      this.owner = owner;
   }
}

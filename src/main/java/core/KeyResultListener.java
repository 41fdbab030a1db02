/*
 * Reacts to key presses reported to an item list dialog through a fragment result. It logs each
 * result under the dialog's tag and sends the dialog's current result on Enter. On Escape, when
 * the dialog allows cancelling, it sets the cancel marker and sends that.
 */
package core;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import o.HexStrings;
import o.ItemListDialogFragment;
import o.Logger;

public final class KeyResultListener implements FragmentResultListener {

   private ItemListDialogFragment dialog;

   public KeyResultListener(ItemListDialogFragment dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onFragmentResult(final String requestKey, final Bundle result) {
      final ItemListDialogFragment dialog = this.dialog;
      // The key code arrives as a decimal string, so it is matched against the code's string form;
      // a missing or empty key is only logged.
      final String key = result.getString("key_pressed");
      StringBuilder builder = new StringBuilder();
      final String tag = dialog.logTag;
      Logger.debug(builder.append(tag).append(".onFragmentResult").toString());
      if(!HexStrings.isNullOrEmpty(key)) {
         do {
            // 66 is the Enter key code
            if(!key.contentEquals(Integer.toString(66))) {
               break;
            }

            Logger.debug((new StringBuilder()).append(tag).append(".onFragmentResult Enter detected dismissing").toString());
            dialog.sendResult();
         } while(false);

         // 111 is the Escape key code
         if(dialog.allowCancel && key.contentEquals(Integer.toString(111))) {
            Logger.debug((new StringBuilder()).append(tag).append(".onFragmentResult ESC detected dismissing").toString());
            dialog.result = "**CANCEL**";
            dialog.sendResult();
            return;
         }
      }

   }
}

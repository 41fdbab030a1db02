package core;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

public final class KeyResultListener implements FragmentResultListener {

   private KeyInputDialog dialog;

   public KeyResultListener(KeyInputDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onFragmentResult(final String requestKey, final Bundle result) {
      final KeyInputDialog dialog = this.dialog;
      final String key = result.getString("key_pressed");
      StringBuilder builder = new StringBuilder();
      final String tag = KeyInputDialog.TAG;
      DebugLog.log(builder.append(tag).append(".onFragmentResult").toString());
      // A null or empty key is ignored. Keys arrive as decimal key-code strings.
      if(!StringUtil.isNullOrEmpty(key)) {
         // The do/while(false) lets break skip the Enter branch without leaving the method.
         do {
            // 66 is the Enter key code
            if(!key.contentEquals(Integer.toString(66))) {
               break;
            }

            DebugLog.log((new StringBuilder()).append(tag).append(".onFragmentResult Enter detected dismissing").toString());
            dialog.dismissDialog();
         } while(false);

         // 111 is the Escape key code
         if(dialog.cancelOnEscape && key.contentEquals(Integer.toString(111))) {
            DebugLog.log((new StringBuilder()).append(tag).append(".onFragmentResult ESC detected dismissing").toString());
            dialog.result = "**CANCEL**";
            dialog.dismissDialog();
            return;
         }
      }

   }
}

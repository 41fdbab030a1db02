/*
 * Deferred task that moves a side sheet to a stored target state. It reads the view held by the
 * behavior's reference and, if one is present, passes that view, the state and false back to the
 * behavior.
 */
package app;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSettleRunnable implements Runnable {
   private SideSheetBehavior sideSheet;
   private int targetState;

   @Override
   public final void run() {
      SideSheetBehavior behavior = this.sideSheet;
      int state = this.targetState;
      View view = (View)behavior.MediaBrowserCompatCustomActionResultReceiver.get();
      // When the reference yields null, the task does nothing.
      if (view != null) {
         behavior.onTransact(view, state, false);
      }
   }

   public SideSheetSettleRunnable(SideSheetBehavior behavior, int state) {
      this.sideSheet = behavior;
      this.targetState = state;
   }
}

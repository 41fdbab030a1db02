/*
 * Accessibility command that moves a SideSheetBehavior to a fixed target state. It rejects the
 * dragging and settling states with an exception. If the behavior's reference still holds the
 * sheet view, a SettleRunnable runs now or is posted to the view. Otherwise the state goes
 * straight to the behavior's onTransact.
 */
package o;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SettleStateCommand implements AccessibilityViewCommand {
    private int state;
    private SideSheetBehavior behavior;

    public SettleStateCommand(SideSheetBehavior sideSheetBehavior, int i) {
        this.behavior = sideSheetBehavior;
        this.state = i;
    }

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        SideSheetBehavior sideSheetBehavior = this.behavior;
        int i = this.state;
        // States 1 and 2 are transient, dragging and settling, so the message names whichever was
        // passed.
        if (i == 1 || i == 2) {
            StringBuilder sb = new StringBuilder();
            sb.append("STATE_");
            sb.append(i == 1 ? "DRAGGING" : "SETTLING");
            sb.append(" should not be set externally.");
            throw new IllegalArgumentException(sb.toString());
        }
        SettleRunnable settleRunnable = null;
        // The reference may be null or already cleared; in both cases there is no view to animate.
        if (!(sideSheetBehavior.MediaBrowserCompatCustomActionResultReceiver == null || sideSheetBehavior.MediaBrowserCompatCustomActionResultReceiver.get() == null)) {
            View sheetView = (View) sideSheetBehavior.MediaBrowserCompatCustomActionResultReceiver.get();
            settleRunnable = new SettleRunnable(sideSheetBehavior, i);
            ViewParent parent = sheetView.getParent();
            // wait for a pending layout before settling
            if (parent == null || !parent.isLayoutRequested() || !ViewCompat.isAttachedToWindow(sheetView)) {
                settleRunnable.run();
            } else {
                sheetView.post(settleRunnable);
            }
        } else {
            sideSheetBehavior.onTransact(i);
        }
        // Every path that doesn't throw reports the action as handled.
        return true;
    }
}

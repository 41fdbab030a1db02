/*
 * Runnable bound to a SideSheetBehavior task. It clears the task's asBinder flag and then passes
 * the task's read value to the task's onTransact if continueSettling(true) on
 * onConnectionSuspended returns true. Otherwise, when onConnected equals 2, it passes that value
 * to the outer behavior's onTransact.
 */
package o;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class getFirstBaselineToTopHeight implements Runnable {
    private SideSheetBehavior.RemoteActionCompatParcelizer task;

    public getFirstBaselineToTopHeight(SideSheetBehavior.RemoteActionCompatParcelizer task) {
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.asBinder = false;
        // A null onConnectionSuspended skips straight to the onConnected check.
        if (this.task.this$0.onConnectionSuspended != null && this.task.this$0.onConnectionSuspended.continueSettling(true)) {
            this.task.onTransact(this.task.read);
        } else if (this.task.this$0.onConnected == 2) {
            this.task.this$0.onTransact(this.task.read);
        }
    }
}

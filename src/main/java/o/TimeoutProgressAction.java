package o;

import android.view.View;

/**
 * Shows the display's progress bar while the delayed close of a handled result is pending.
 */
final class TimeoutProgressAction implements Runnable {
    private final ScreenTimeoutTask task;

    TimeoutProgressAction(ScreenTimeoutTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        if (task.activity.progressBar != null) {
            task.activity.progressBar.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Timer task that moves onto the UI thread with runOnUiThread and there runs a
 * TimeoutProgressAction built around itself.
 */
package o;

import java.util.TimerTask;

final class ScreenTimeoutTask extends TimerTask {

    final DisplayActivity activity;

    ScreenTimeoutTask(DisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.runOnUiThread(new TimeoutProgressAction(this));
    }
}

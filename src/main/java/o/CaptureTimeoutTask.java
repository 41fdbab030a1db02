/*
 * Timer task that, once its delay passes, posts an OcrTimeout for the activity onto that
 * activity's UI thread.
 */
package o;

import java.util.TimerTask;

final class CaptureTimeoutTask extends TimerTask {
    final OcrActivity activity;

    CaptureTimeoutTask(OcrActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.runOnUiThread(new OcrTimeout(this));
    }
}

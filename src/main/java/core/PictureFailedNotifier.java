/*
 * Reports a failed picture capture by logging it, showing a long toast, hiding the progress view,
 * re-enabling the capture button and resetting the capture state.
 */
package core;

import android.view.View;
import android.widget.Toast;

public final class PictureFailedNotifier implements Runnable {
    private PictureCapture capture;

    public PictureFailedNotifier(PictureCapture capture) {
        this.capture = capture;
    }

    /**
     * Shows a toast and changes views, so it has to run on the main thread.
     */
    @Override // java.lang.Runnable
    public final void run() {
        PictureCapture capture = this.capture;
        AppLog.write(PictureCapture.TAG + " Picture taking failed");
        Toast.makeText(capture.context, "Error taking picture", Toast.LENGTH_LONG).show();
        capture.progressView.setVisibility(View.GONE);
        capture.captureButton.setEnabled(true);
        capture.resetState();
    }
}

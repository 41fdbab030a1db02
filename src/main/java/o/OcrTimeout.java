/*
 * Runnable that abandons a pending OCR capture. It stops text capture on the activity's camera
 * view, clears the capturing flag, re-enables the capture button in green and shows an error
 * toast.
 */
package o;

import android.widget.Toast;

public final class OcrTimeout implements Runnable {

    private CaptureTimeoutTask target;

    public OcrTimeout(CaptureTimeoutTask target)
    {
        this.target = target;
    }

    @Override
    public final void run()
    {
        CaptureTimeoutTask target = this.target;
        Logger.debug(OcrActivity.TAG + " OCR didn't return in 5 seconds, cancelling");
        target.activity.cameraView.captureText(false);
        // The flag is cleared before the button is re-enabled, so a new capture can start cleanly.
        target.activity.capturing = false;
        target.activity.captureButton.setEnabled(true);
        // opaque green
        target.activity.captureButton.setTextColor(-16711936);
        Toast.makeText(target.activity.getApplicationContext(), "Error recognising text", 10000).show();
    }
}

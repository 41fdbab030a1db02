package o;

import android.graphics.Color;
import android.view.View;

/**
 * Runs on the UI thread after a capture failed or timed out: the capture button is usable again.
 */
public final class CaptureErrorRunnable implements Runnable {
    private final CameraViewControl owner;

    public CaptureErrorRunnable(CameraViewControl owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.progressBar.setVisibility(View.GONE);
        owner.captureButton.setEnabled(true);
        owner.captureButton.setTextColor(Color.GREEN);
    }
}

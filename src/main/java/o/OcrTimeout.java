package o;

import android.widget.Toast;

/**
 * Runs when OCR has not answered in time, and resets the capture screen so the user can try again.
 */
public final class OcrTimeout implements Runnable {

    private CaptureActivity$1 target;

    public OcrTimeout(CaptureActivity$1 target)
    {
        this.target = target;
    }

    @Override
    public final void run()
    {
        CaptureActivity$1 target = this.target;
        DebugLog.log(CaptureActivity.TAG + " OCR didn't return in 5 seconds, cancelling");
        target.this$0.viewModel.captureText(false);
        target.this$0.awaitingOcr = false;
        target.this$0.captureButton.setEnabled(true);
        // opaque green
        target.this$0.captureButton.setTextColor(-16711936);
        Toast.makeText(target.this$0.getApplicationContext(), "Error recognising text", 10000).show();
    }
}

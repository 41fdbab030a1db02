package o;

/**
 * Hands text recognised by the camera stream to the OCR screen on the UI thread.
 */
public final class CapturedTextHandler implements Runnable {
    private final OcrActivity activity;
    private final String text;

    public CapturedTextHandler(OcrActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void run() {
        activity.capturing = false;
        activity.capturedText = text;
        activity.sendResult(text);
    }
}

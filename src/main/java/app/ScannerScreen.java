package app;

import android.widget.TextView;

/** A screen showing scanned data in resultText; ResetScanTask resets it. */
public abstract class ScannerScreen {
    public TextView resultText;

    public abstract void clearResult();

    public abstract void finishReset(boolean flag);
}

package o;

import android.widget.TextView;

/** A screen showing scanned data; ScanResetRunnable resets it. */
public abstract class ScannedDataScreen {
    public TextView scannedDataView;

    public abstract void onTransact();
}

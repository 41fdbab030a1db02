package o;

import android.widget.TextView;

/** A screen showing scanned data; ScanResetRunnable resets it. */
public abstract class ScannedDataScreen {
    public TextView asInterface_3;

    public abstract void onTransact();
}

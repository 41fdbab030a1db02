package o;

import android.widget.TextView;

/** A screen showing scanned data; ScanResetRunnable resets it. */
public abstract class isNull {
    public TextView asInterface_3;

    public abstract void onTransact();
}

package o;

import android.content.IntentFilter;

/** Base of a receiver that says which broadcasts it takes. */
public abstract class IntentFilterBase {
    protected abstract IntentFilter getIntentFilter();
}

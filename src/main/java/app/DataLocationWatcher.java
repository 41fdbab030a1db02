package app;

import android.content.IntentFilter;

import internal.IntentFilterProvider;

/**
 * Tells its observers when o.Logger moves the data (log and config) directory.
 */
final class DataLocationWatcher extends IntentFilterProvider {
    @Override
    public IntentFilter getIntentFilter() {
        return new IntentFilter("com.taltelor.evolve.ACTION_LOG_LOCACTION_CHANGED");
    }
}

package o;

import android.content.IntentFilter;

import internal.IntentFilterProvider;

/**
 * Passes each DataQueue event broadcast (DATA_QUEUE_EVENT_ACTION) to the registered observers.
 */
public final class DataQueueObservable extends IntentFilterProvider {
    @Override
    public final IntentFilter getIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("DATA_QUEUE_EVENT_ACTION");
        intentFilter.addCategory("android.intent.category.DEFAULT");
        return intentFilter;
    }
}

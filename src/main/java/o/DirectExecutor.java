/*
 * Builds an intent filter that matches two queue-processor actions, a stop notification and a
 * refresh, in the default category, returned by the provider's getIntentFilter override.
 */
package o;

import android.content.IntentFilter;

public final class DirectExecutor extends internal.IntentFilterProvider {
    @Override
    public final IntentFilter getIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("QUEUE_PROCESSOR_ACTION_NOTIFY_STOP");
        intentFilter.addAction("QUEUE_PROCESSOR_ACTION_REFRESH");
        intentFilter.addCategory("android.intent.category.DEFAULT");
        return intentFilter;
    }
}

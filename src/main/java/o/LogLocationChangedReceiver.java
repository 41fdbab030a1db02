package o;

import android.content.IntentFilter;

public final class LogLocationChangedReceiver extends IntentFilterBase {
    @Override
    protected final IntentFilter getIntentFilter() {
        // Matches only this exact action string with the DEFAULT category.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.taltelor.evolve.ACTION_LOG_LOCACTION_CHANGED");
        intentFilter.addCategory("android.intent.category.DEFAULT");
        return intentFilter;
    }
}

package internal;

import android.content.Context;
import android.content.IntentFilter;

import java.util.Observer;

import o.BroadcastObserver;

/**
 * A broadcast observable for the intents its subclass's filter names: each matching intent goes to
 * the registered observers.
 */
public abstract class IntentFilterProvider extends BroadcastObserver {

    public abstract IntentFilter getIntentFilter();

    public void register(Context context, Observer observer) {
        addObserver(observer);
        register(context, getIntentFilter());
    }
}

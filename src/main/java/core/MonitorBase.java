/*
 * Base for broadcast monitors: each subclass supplies its intent filter, start attaches an
 * observer and registers with that filter, and stop unregisters.
 */
package core;

import android.content.Context;
import android.content.IntentFilter;

import java.util.Observer;

public abstract class MonitorBase extends o.BroadcastObserver {

    protected abstract IntentFilter getIntentFilter();

    public final void stop(Context context) {
        super.unregister(context);
    }

    public void start(Context context, Observer observer) {
        // Any exception during start is logged and swallowed, so the caller gets no sign that
        // registration failed.
        try {
            deleteObservers();
            addObserver(observer);
            register(context, getIntentFilter());
        } catch (Exception e) {
            o.Logger.error("MonitorBase - start " + e.toString());
            e.printStackTrace();
        }
    }
}

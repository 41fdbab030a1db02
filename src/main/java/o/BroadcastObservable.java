package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import java.util.Observable;

/** Passes each broadcast it is registered for to its observers, with the Intent as the argument. */
public final class BroadcastObservable extends Observable {
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setChanged();
            notifyObservers(intent);
        }
    };

    public void register(Context context, IntentFilter filter) {
        context.registerReceiver(receiver, filter);
    }

    public void unregister(Context context) {
        context.unregisterReceiver(receiver);
    }
}

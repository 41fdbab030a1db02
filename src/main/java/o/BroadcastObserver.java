/*
 * Bridges Android broadcasts to java.util.Observable: register installs a receiver on the
 * application context, each received intent goes to every observer, and unregister removes the
 * receiver.
 */
package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Observable;

/**
 * An observer may subscribe to an intent notification stream by calling the
 * {@code register} method. Observers are notified with each intent received
 * by the connected BroadcastReceiver.
 */
public class BroadcastObserver extends Observable {

    private BroadcastReceiver receiver;

    public final void register(Context context, IntentFilter intentFilter) {
        try {
            final BroadcastObserver observer = this;
            this.receiver = new BroadcastReceiver() {
                @Override
                public final void onReceive(Context context, Intent intent) {
                    // Observable.notifyObservers does nothing unless setChanged was called first,
                    // so this step comes before every notification.
                    observer.setChanged();
                    updateObservers(observer, intent);
                }
            };
            // Register and unregister both use the application context, so the pair stays matched
            // even when different contexts are passed in.
            context.getApplicationContext().registerReceiver(this.receiver, intentFilter);
        } catch (Exception e) {
            Logger.error("BroadcastObserver -  " + e.toString());
            e.printStackTrace();
        }
    }

    public void unregister(Context context) {
        if (receiver != null) {
            context.getApplicationContext().unregisterReceiver(receiver);
            // Clearing the field makes a second unregister a no-op.
            receiver = null;
        }
    }

    static void updateObservers(BroadcastObserver observer, Intent intent) {
        try {
            // Exceptions thrown by observers are logged here rather than escaping from onReceive.
            observer.notifyObservers(intent);
        } catch (Exception e) {
            Logger.error("BroadcastObserver.updateObservers -  ", e);
            e.printStackTrace();
        }
    }

}

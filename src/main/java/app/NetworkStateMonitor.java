/*
 * Watches connectivity-change broadcasts and reports the current state to an Observer as one of
 * two string constants. getIntentFilter supplies the action and category to listen for. register
 * wraps the observer in an ObserverForwarder bound to the context before passing it to the base
 * class. notifyNetworkState queries ConnectivityManager for the active network.
 */
package app;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Observable;
import java.util.Observer;

public final class NetworkStateMonitor extends internal.IntentFilterProvider {
    public static String NETWORK_CONNECTED = "NETWORK_CONNECTED";
    public static String NETWORK_DISCONNECTED = "NETWORK_DISCONNECTED";

    @Override
    public final IntentFilter getIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        intentFilter.addCategory("android.intent.category.DEFAULT");
        return intentFilter;
    }

    @Override
    public final void register(Context context, Observer observer) {
        super.register(context, new ObserverForwarder(context, observer));
    }

    // Passes the current connectivity state to the observer
    static void notifyNetworkState(Context context, Observer observer, Observable observable) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getApplicationContext()
                .getSystemService("connectivity")).getActiveNetworkInfo();
        // Having no active network and having one that is not connected both give
        // NETWORK_DISCONNECTED.
        String state = activeNetworkInfo != null && activeNetworkInfo.isConnected() ? NETWORK_CONNECTED : NETWORK_DISCONNECTED;
        // A null observer means the state is computed but not delivered.
        if (observer != null) {
            observer.update(observable, state);
        }
    }
}

/*
 * Adapts a Context and a target Observer into an Observer. Each update hands the context, the
 * wrapped observer and the notifying Observable to NetworkStateMonitor.notifyNetworkState.
 */
package app;

import android.content.Context;

import java.util.Observable;
import java.util.Observer;

public final class ObserverForwarder implements Observer {

    private Context context;
    private Observer delegate;

    @Override
    public final void update(Observable observable, Object data) {
        NetworkStateMonitor.notifyNetworkState(this.context, this.delegate, observable);
    }

    public ObserverForwarder(Context context, Observer observer) {
        this.context = context;
        this.delegate = observer;
    }
}

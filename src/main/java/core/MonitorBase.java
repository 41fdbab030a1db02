package core;

import android.content.Context;
import android.content.IntentFilter;

import java.util.Observer;

public abstract class MonitorBase extends ObservableReceiver {

    protected abstract IntentFilter getIntentFilter();

    @Override // core.ObservableReceiver
    public final void stop(Context context) {
        super.stop(context);
    }

    public void start(Context context, Observer observer) {
        // Failures are only logged, so a caller gets no sign that registration failed.
        try {
            // Clearing first means restarting replaces the previous observer instead of adding to
            // it.
            deleteObservers();
            addObserver(observer);
            register(context, getIntentFilter());
        } catch (Exception e) {
            AppLog.write("MonitorBase - start " + e.toString());
            e.printStackTrace();
        }
    }
}

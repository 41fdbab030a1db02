package o;

import android.content.Context;

import java.util.Observable;
import java.util.Observer;

/**
 * Reloads the FetchCore settings (and with them the map sync schedule) whenever the configuration
 * is reloaded.
 */
final class FetchCoreConfigObserver implements Observer {
    private final Context context;
    private final EvolveConfig config;
    private final Class cls;

    FetchCoreConfigObserver(Context context, EvolveConfig config, Class cls) {
        this.context = context;
        this.config = config;
        this.cls = cls;
    }

    @Override
    public void update(Observable observable, Object arg) {
        FetchCoreSetup.loadSettings(context, config, cls);
    }
}

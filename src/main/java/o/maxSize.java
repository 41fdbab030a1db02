package o;

import android.content.Context;

import java.util.Observable;
import java.util.Observer;

/**
 * Reloads the FetchCore settings (and with them the map sync schedule) whenever the configuration
 * is reloaded.
 */
final class maxSize implements Observer {
    private final Context context;
    private final EvolveConfig config;
    private final Class cls;

    maxSize(Context context, EvolveConfig config, Class cls) {
        this.context = context;
        this.config = config;
        this.cls = cls;
    }

    @Override
    public void update(Observable observable, Object arg) {
        putCount.loadSettings(context, config, cls);
    }
}

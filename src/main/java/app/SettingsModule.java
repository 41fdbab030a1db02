package app;

import android.content.Context;

import java.util.Observable;
import java.util.Observer;

import o.EvolveConfig;
import o.Logger;

/** Applies the configuration at load and again on each configuration change. */
public final class SettingsModule implements Observer {
    public static SettingsModule instance;
    public EvolveConfig settings;
    public Context context;

    public void apply(EvolveConfig config) {
        Logger.debug("SettingsModule.apply");
    }

    @Override
    public void update(Observable observable, Object arg) {
        apply(settings);
    }
}

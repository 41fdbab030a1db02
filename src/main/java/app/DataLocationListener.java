package app;

import java.util.Observable;
import java.util.Observer;

final class DataLocationListener implements Observer {
    private final ConfigBase config;

    DataLocationListener(ConfigBase config) {
        this.config = config;
    }

    @Override
    public void update(Observable observable, Object intent) {
        config.onDataLocationChanged();
    }
}

package app;

import java.util.Observer;

/**
 * A settings store keyed "[section]name".
 */
public interface ConfigSource {
    void saveConfiguration();

    void setValue(String key, String value);

    int getIntValue(String key);

    String getValue(String key, String defaultValue);

    void removeValue(String key);

    void addConfigObserver(Observer observer);

    void removeConfigObserver(Observer observer);
}

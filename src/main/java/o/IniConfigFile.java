package o;

import java.util.Map;

import app.ConfigBase;

/**
 * An .ini settings file read and written by ConfigBase, under the names the app's callers use.
 */
public abstract class IniConfigFile extends ConfigBase {

    protected IniConfigFile(String fileName) {
        super(fileName);
    }

    protected abstract Map<String, String> getDefaults();

    @Override
    protected final Map<String, String> createDefaults() {
        return getDefaults();
    }

    public void reload() {
        loadConfiguration();
    }

    public final void load() {
        loadConfiguration();
    }

    /**
     * The data location has moved: the file is read again from the new location.
     */
    public final void migrate() {
        reload();
    }

    public final void onConfigReloaded() {
        migrate();
    }

    public final void save() {
        saveConfiguration();
    }

    public final int getInt(String key, int defaultValue) {
        return getIntValue(key, defaultValue);
    }

    public final int getInt(String key) {
        return getIntValue(key);
    }

    public final long getLong(String key) {
        return getLongValue(key);
    }

    public final boolean getBoolean(String key) {
        return getBoolValue(key);
    }

    public final String getString(String key) {
        return getValue(key);
    }

    public final String getSetting(String key) {
        return getValue(key);
    }
}

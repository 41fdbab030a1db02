/*
 * Holds an INI-backed configuration stored as fileName under the Evolve data path, kept in the
 * public values map under "[section]key" keys, with fallbacks from createDefaults. The constructor
 * first imports any pre-staged copy of the file, then builds ConfigFileIO and starts a
 * ConfigFileObserver on the data directory. loadConfiguration rebuilds values from the parsed
 * file, while saveConfiguration pushes changed values back into the INI document and rewrites the
 * file; both then notify Observers. The savingConfig flag is shared with ConfigFileObserver so
 * that the write made by saveConfiguration is not reloaded as an outside edit.
 */
package app;

import android.os.Bundle;
import android.os.Environment;
import android.os.FileObserver;

import com.taltelor.evolve.Evolve;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import o.Logger;

public class ConfigBase extends Observable implements ConfigSource {
    static final String TAG = "ConfigBase";
    /**
     * Set by saveConfiguration just before writing; ConfigFileObserver clears it on the next
     * close-write of the file and skips that one reload.
     */
    boolean savingConfig;
    private FileObserver fileObserver;
    /**
     * File name relative to the data path; ConfigFileObserver compares it with the name reported
     * in each directory event, so it has to be a bare name rather than a path.
     */
    String fileName;
    private DataLocationWatcher dataLocationWatcher;
    /**
     * Directory the current FileObserver watches; it is compared with the data path so that a
     * second observer is not started on the same directory.
     */
    private String observedPath;
    private ConfigFileIO fileIO;
    private Map<String, String> defaults;
    /**
     * Effective settings keyed as "[section]key"; when saved, keys without a bracketed section go
     * under the "defaults" section.
     */
    public final Map<String, String> values;

    public ConfigBase(String str) {
        this.savingConfig = false;
        this.values = new HashMap();
        this.dataLocationWatcher = new DataLocationWatcher();
        // All setup runs inside one try; if any step throws, the error is only logged and later
        // fields such as fileIO or fileObserver stay null.
        try {
            this.fileName = str;
            // createDefaults is overridable and runs here, before any subclass field initializers,
            // so an override cannot rely on its own instance fields.
            this.defaults = createDefaults();
            String filePath = PathUtil.join(Evolve.getDataPath(), this.fileName);
            // Runs before ConfigFileIO is built so that a pre-staged file has already replaced the
            // one at filePath.
            checkPreStagedFile();
            this.fileIO = new ConfigFileIO(filePath);
            String dataPath = Evolve.getDataPath();
            FileObserver fileObserver = this.fileObserver;
            if (fileObserver != null) {
                String currentPath = this.observedPath;
                if (currentPath != null) {
                    if (currentPath.contentEquals(dataPath)) {
                        Logger.debug(TAG + ".initializeObserver already observing config file at " + this.observedPath);
                        return;
                    }
                    Logger.debug(TAG + ".initializeObserver closing existing observer at " + this.observedPath);
                    this.fileObserver.stopWatching();
                }
            }
            // Registers a DataLocationListener for this instance; finalize undoes this
            // registration.
            this.dataLocationWatcher.register(Evolve.getContext(), new DataLocationListener(this));
            this.observedPath = dataPath;
            // Watches the data directory rather than the file itself, so the observer sees events
            // for every file there and filters them by fileName.
            this.fileObserver = new ConfigFileObserver(this, this.observedPath);
            Logger.info(TAG + "start observing config file");
            this.fileObserver.startWatching();
        } catch (Exception e) {
            Logger.error("Exception in ConfigBase() constructor: " + e);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            DataLocationWatcher watcher = this.dataLocationWatcher;
            watcher.unregister(Evolve.getContext());
            Logger.debug(TAG + ".finalize method called");
        } finally {
            super.finalize();
        }
    }

    
    /**
     * Tries each staging folder in order and stops at the first successful import, so a file in
     * Downloads takes precedence over the Bluefinch and enterprise folders.
     */
    public final void checkPreStagedFile() {
        File file = new File(PathUtil.join(Evolve.getDataPath(), this.fileName));
        try {
            String str = Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_DOWNLOADS + "/";
            // Folders where a config file may be pre-staged; the first one imported wins
            String[] strArr = new String[]{str, str + "Bluefinch/", "/enterprise/usr/", "/storage/IPSM/Bluefinch/"};
            for (String directory : strArr) {
                if (importMdmIniFile(file, directory)) {
                    return;
                }
            }
        } catch (Exception e) {
            Logger.info("[e] Exception in ConfigBase.checkPreStagedFile(): ", e);
        }
    }

    /**
     * Copies directory + fileName over the target and then deletes the staged copy so it is
     * imported only once. A staged file that is not writable is copied only when no target exists,
     * so a read-only staged file never overwrites an existing config. Returns true after a copy
     * even when the delete fails. Returns false when the file is missing, unreadable or not a
     * regular file, or when anything throws, which lets the caller try the next folder.
     */
    private boolean importMdmIniFile(File file, String str) {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(str);
            sb.append(this.fileName);
            String stagedPath = sb.toString();
            File stagedFile = new File(stagedPath);
            if (!stagedFile.exists()) {
                return false;
            }
            Logger.info("[i] ConfigBase.importMdmIniFile Found a file[" + stagedPath + "]  Processing...");
            if (stagedFile.isFile() && stagedFile.canRead()) {
                if (stagedFile.canWrite() || !file.exists()) {
                    FileUtils.copyFile(stagedFile.getPath(), file.getPath());
                    Logger.info("ConfigBase.importMdmIniFile imported");
                    try {
                        if (stagedFile.delete()) {
                            Logger.info("ConfigBase.attemptDelete pre-staged file deleted");
                        } else {
                            Logger.info("Could not delete " + stagedFile.getPath());
                        }
                    } catch (Exception e) {
                        Logger.info("ConfigBase Could not delete " + stagedFile.getPath() + " after import, exception ", e);
                    }
                    return true;
                }
                Logger.info("TalteLorConfiguration.importMdmIniFile cannot export a **read only** ini file over an existing one[" + stagedPath + "].");
                return false;
            }
            Logger.error("ConfigBase Could not copy " + stagedPath + " because read=" + stagedFile.canRead() + " file=" + stagedFile.isFile());
            return false;
        } catch (Exception e2) {
            Logger.error("[e] Exception in ConfigBase.importMdmIniFile(): " + e2);
            return false;
        }
    }

    /**
     * Subclasses supply fallback values here, keyed the same way as values. The base returns an
     * empty map, so getValue then falls back to "".
     */
    protected Map<String, String> createDefaults() {
        return new HashMap();
    }

    final void onDataLocationChanged() {
        Logger.info(TAG + ".onDataLocationChanged, reloading config file");
        loadConfiguration();
    }

    /**
     * Re-reads the file and discards every in-memory value, unsaved setValue changes included. It
     * rebuilds the map from each section of the parsed INI and then notifies observers. If
     * anything throws, the error is logged and observers are not notified.
     */
    public final void loadConfiguration() {
        try {
            String filePath = PathUtil.join(Evolve.getDataPath(), this.fileName);
            ConfigFileIO configFileIO = this.fileIO;
            configFileIO.load(filePath);
            Logger.info("ConfigBase: -------- evolve.ini --------");
            this.values.clear();
            for (String section : configFileIO.ini.keySet()) {
                mergeSection(true, section);
            }
            notifyConfigChanged();
        } catch (Exception e) {
            Logger.error("Exception in Config.loadConfiguration(): " + e);
        }
    }

    protected void notifyConfigChanged() {
        // setChanged is required because Observable.notifyObservers does nothing unless the
        // changed flag is set.
        setChanged();
        notifyObservers();
    }

    @Override
    public final void saveConfiguration() {
        try {
            // Raised before the write so that the close-write event it causes is skipped by
            // ConfigFileObserver rather than triggering a reload.
            this.savingConfig = true;
            // Only entries that are new or differ from the stored value go into the INI document,
            // and they are stored trimmed; for example, " 80" against a stored "80" differs and is
            // rewritten as "80". A missing section is created first.
            for (Map.Entry entry : this.values.entrySet()) {
                String key = (String) entry.getKey();
                String sectionName = getSectionName(key);
                String keyName = getKeyName(key);
                String storedValue = this.fileIO.get(sectionName, keyName);
                if (storedValue == null || !((String) entry.getValue()).contentEquals(storedValue)) {
                    ConfigFileIO configFileIO = this.fileIO;
                    String trim = ((String) entry.getValue()).trim();
                    try {
                        IniDocument ini = configFileIO.ini;
                        if (ini != null) {
                            IniProfile.IniSection section = ini.get(sectionName);
                            if (section == null) {
                                section = ini.addSection(sectionName);
                            }
                            section.putValue(keyName, (Object) trim);
                        }
                    } catch (Exception e) {
                        Logger.error("Exception in TalteLorConfigFileIO().put(): " + e);
                    }
                }
            }
            // Serialises the whole document, not just the changed entries: the header comment
            // first, then each section through storeSection, which may drop empty sections
            // depending on IniConfig.
            ConfigFileIO configFileIO2 = this.fileIO;
            try {
                IniDocument ini2 = configFileIO2.ini;
                if (ini2 != null) {
                    File file = ini2.file;
                    if (file != null) {
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        IniOutputHandler handler = IniOutputFormatter.create(new OutputStreamWriter(fileOutputStream, ini2.config.encoding), ini2.config);
                        handler.startDocument();
                        IniProfileBase.storeComment(handler, ini2.comment);
                        for (IniProfile.IniSection section2 : ini2.values()) {
                            ini2.storeSection(handler, section2);
                        }
                        handler.endDocument();
                        fileOutputStream.close();
                    } else {
                        // Without a backing file nothing can be written; the exception is logged
                        // below and observers are still notified.
                        throw new FileNotFoundException();
                    }
                }
            } catch (Exception e2) {
                Logger.error("Exception in TalteLorConfigFileIO().store(): " + e2);
            }
            notifyConfigChanged();
        } catch (Exception e3) {
            Logger.error("Exception in Config.saveConfiguration(): " + e3);
        }
    }

    /**
     * Empty counts as unset: an empty stored value falls through to the default, and an empty or
     * absent default yields "", never null. Example: values "[net]port"="" with default "80"
     * returns "80".
     */
    public final String getValue(String key) {
        String value = this.values.get(key);
        if (!StringUtil.isNullOrEmpty(value)) {
            return value;
        }
        String defaultValue = this.defaults.get(key);
        return !StringUtil.isNullOrEmpty(defaultValue) ? defaultValue : "";
    }

    @Override
    public final void setValue(String key, String value) {
        // Changes only the in-memory map; the file changes only after saveConfiguration, and
        // loadConfiguration discards the change.
        this.values.put(key, value);
    }

    /**
     * Returns true if any string value changed or if mode is replace. Nested Bundles are merged
     * recursively into the same map under their own keys, ignoring the outer key. Values that are
     * neither String nor Bundle are skipped. Changes stay in memory until saveConfiguration.
     */
    public final boolean applyBundle(Bundle bundle, MergeMode mode) {
        boolean changed = false;
        try {
            // Replace wipes both the values map and the parsed INI document, and it counts as a
            // change even for an empty bundle.
            if (mode == MergeMode.replace) {
                this.values.clear();
                this.fileIO.ini.clear();
                changed = true;
            }
            for (String key : bundle.keySet()) {
                Object item = bundle.get(key);
                if (item != null) {
                    boolean entryChanged;
                    if (item.getClass() == Bundle.class) {
                        entryChanged = applyBundle((Bundle) item, MergeMode.merge);
                    } else if (item.getClass() == String.class) {
                        String newValue = (String) item;
                        String defaultValue = "";
                        String currentValue = this.values.get(key);
                        if (currentValue == null) {
                            currentValue = defaultValue;
                        }
                        String storedDefault = this.defaults.get(key);
                        if (storedDefault != null) {
                            defaultValue = storedDefault;
                        }
                        // A value counts as unchanged when it equals the current value, or when
                        // there is no current value and it equals a non-empty default. Example:
                        // with no current value and a default of "80", "80" is ignored, while "81"
                        // is stored and reported.
                        if ((StringUtil.isNullOrEmpty(currentValue) && !StringUtil.isNullOrEmpty(defaultValue) && defaultValue.contentEquals(newValue)) || currentValue.contentEquals(newValue)) {
                            entryChanged = false;
                        } else {
                            this.values.put(key, newValue);
                            entryChanged = true;
                        }
                    } else {
                        continue;
                    }
                    changed |= entryChanged;
                }
            }
        } catch (Exception e) {
            // An exception ends processing; changes already applied stay in place, and the flag
            // accumulated so far is returned.
            Logger.error(TAG + " error processing configuration bundle", e);
        }
        return changed;
    }

    @Override
    public final int getIntValue(String key) {
        return getIntValue(key, 0);
    }

    /**
     * Case-insensitive after trimming: "1", "on", "true", "yes" and "y" give true. Anything else,
     * such as "2", gives false, as does an empty or unset value.
     */
    public final boolean getBoolValue(String key) {
        String value = getValue(key);
        if (StringUtil.isNullOrEmpty(value)) {
            return false;
        }
        String trim = value.toUpperCase().trim();
        return trim.contentEquals("1") || trim.contentEquals("ON") || trim.contentEquals("TRUE") || trim.contentEquals("YES") || trim.contentEquals("Y");
    }

    /**
     * Returns i when the value is empty or is not a plain integer. The value is not trimmed, so "
     * 5" yields i.
     */
    public final int getIntValue(String key, int i) {
        String value = getValue(key);
        if (StringUtil.isNullOrEmpty(value)) {
            return i;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            Logger.error("Config.getIntValue name=" + key + "value=" + value + " " + e);
            return i;
        }
    }

    /**
     * Works like getIntValue, but returns 0 for empty or unparsable input.
     */
    public final long getLongValue(String key) {
        String value = getValue(key);
        if (StringUtil.isNullOrEmpty(value)) {
            return 0;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            Logger.error(e.toString());
            return 0;
        }
    }

    @Override
    public final void addConfigObserver(Observer observer) {
        addObserver(observer);
    }

    @Override
    public final void removeConfigObserver(Observer observer) {
        deleteObserver(observer);
    }

    /**
     * Extracts the section from a "[section]key" key, so "[net]port" gives "net". Keys without a
     * leading bracket, or with nothing after the "]" such as "[net]", fall into "defaults".
     */
    private static String getSectionName(String key) {
        if (StringUtil.isNullOrEmpty(key)) {
            return "defaults";
        }
        String[] split = key.split("]");
        return (split.length <= 1 || !split[0].startsWith("[")) ? "defaults" : split[0].replace("[", "");
    }

    /**
     * Returns the part after the first "]", up to any further one, trimmed; for example "[net]
     * port" gives "port". A key without a "]" is returned whole, so "port" stays "port".
     */
    private static String getKeyName(String key) {
        if (StringUtil.isNullOrEmpty(key)) {
            return "";
        }
        String[] split = key.split("]");
        return split.length > 1 ? split[1].trim() : key;
    }

    /**
     * First refreshes this section's existing keys from the file wherever the file holds a
     * non-empty value. Then it adds "[section]key" entries for file values that are non-empty and
     * missing or empty in the map. Updating existing keys during iteration is allowed because it
     * does not change the map's structure.
     */
    private void mergeSection(boolean reloading, String section) {
        Map<String, String> sectionValues = this.fileIO.getSection(section);
        for (Map.Entry entry : this.values.entrySet()) {
            String key = (String) entry.getKey();
            if (getSectionName(key).contentEquals(section)) {
                String value = sectionValues.get(getKeyName(key));
                if (!StringUtil.isNullOrEmpty(value)) {
                    this.values.put(key, value);
                    Logger.info("ConfigBase: " + key + "=" + value);
                }
            }
        }
        for (Map.Entry entry2 : sectionValues.entrySet()) {
            String value2 = (String) entry2.getValue();
            String keyName = (String) entry2.getKey();
            // Builds the map key; section "net" and key "port" give "[net]port", the form that
            // getSectionName and getKeyName split apart.
            String format = String.format(Locale.getDefault(), "[%s]%s", new Object[]{section, keyName});
            if (StringUtil.isNullOrEmpty(this.values.get(format)) && !StringUtil.isNullOrEmpty(value2)) {
                Logger.info("ConfigBase: " + format + "=" + value2);
                this.values.put(format, value2);
            }
        }
    }

    /**
     * Falls back to defaultValue when both the stored value and the createDefaults entry are
     * empty.
     */
    @Override
    public final String getValue(String key, String defaultValue) {
        String value = getValue(key);
        return !StringUtil.isNullOrEmpty(value) ? value : defaultValue;
    }

    @Override
    public final void removeValue(String key) {
        this.values.remove(key);
        ConfigFileIO configFileIO = this.fileIO;
        String sectionName = getSectionName(key);
        String keyName = getKeyName(key);
        try {
            MultiValueMap ini = configFileIO.ini;
            if (ini != null) {
                IniProfile.IniSection section = (IniProfile.IniSection) ini.get(sectionName);
                if (section != null) {
                    section.remove(keyName);
                }
            }
        } catch (Exception e) {
            Logger.error("Exception in TalteLorConfigFileIO().remove(String, String): " + e);
        }
    }

    /**
     * Selects whether applyBundle first wipes all values (replace) or only updates the keys it is
     * given (merge).
     */
    public enum MergeMode {
        replace,
        merge
        }

        }

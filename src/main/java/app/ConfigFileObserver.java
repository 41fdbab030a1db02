/*
 * Receives events for the watched data directory and reloads the configuration when the config
 * file is closed after writing. Events for other files, or with empty names, are ignored. The
 * first close-write after saveConfiguration sets savingConfig is treated as the object's own write
 * and skipped. The reload goes through EvolveConfig.getInstance() rather than the ConfigBase
 * passed in.
 */
package app;

import android.os.FileObserver;

import o.EvolveConfig;
import o.Logger;

final class ConfigFileObserver extends FileObserver {
    private ConfigBase config;

    ConfigFileObserver(ConfigBase config, String path) {
        super(path);
        this.config = config;
    }

    @Override
    public final void onEvent(int event, String path) {
        // 8 is FileObserver.CLOSE_WRITE
        if (event == 8) {
            try {
                if (!StringUtil.isNullOrEmpty(path) && !StringUtil.isNullOrEmpty(this.config.fileName)) {
                    if (!this.config.fileName.contentEquals(path)) {
                        return;
                    }
                    Logger.info(ConfigBase.TAG + " Observed change in file " + path);
                    if (this.config.savingConfig) {
                        Logger.info(ConfigBase.TAG + " Skipping our own writing ");
                        this.config.savingConfig = false;
                        return;
                    }
                    Logger.info(ConfigBase.TAG + " reloading config file");
                    EvolveConfig.getInstance().loadConfiguration();
                }
            } catch (Exception e) {
                Logger.info(ConfigBase.TAG + "Exception in onEvent() FileObserver: ", e);
            }
        }
    }
}

/*
 * Adapts the LogProvider calls onto a java.util.logging Logger. init binds the logger name, the
 * Logger and the resource bundle, and it must run before any logging call, since logger stays null
 * until then. Each level method maps its code to a Level and does nothing more when that level is
 * off. Otherwise it builds a LogRecord whose text is the prefix, a colon and the message looked up
 * in the bundle and formatted with its arguments.
 */
package o;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public class JulLogger implements LogProvider {
    private String prefix = null;
    private String loggerName = null;
    private String headerText = null;
    private ResourceBundle bundle = null;
    private ResourceBundle localBundle = null;
    private Logger logger = null;

    @Override
    public final void init(ResourceBundle resourceBundle, String loggerName, String resourceName) {
        this.localBundle = this.bundle;
        this.prefix = null;
        this.loggerName = loggerName;
        this.logger = Logger.getLogger(loggerName);
        this.bundle = resourceBundle;
        this.localBundle = resourceBundle;
        // The bundle must contain key "0"; otherwise getString throws MissingResourceException and
        // init ends with that exception.
        this.headerText = resourceBundle.getString("0");
    }

    @Override
    public final void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public final boolean isFineLoggable() {
        // Code 5 is Level.FINE in toLevel, so this reports whether the fine methods would log
        // anything.
        return this.logger.isLoggable(toLevel(5));
    }

    @Override
    public final void severe(String sourceClass, String sourceMethod, String message, Object[] args) {
        logWithBundle(1, sourceClass, sourceMethod, message, args, null);
    }

    @Override
    public final void warning(String sourceClass, String sourceMethod, String message, Object[] args, Throwable thrown) {
        logWithBundle(2, sourceClass, sourceMethod, message, args, thrown);
    }

    /**
     * severe and warning look messages up in bundle, while the fine and finer methods use
     * localBundle; after init both fields hold the same bundle.
     */
    private void logWithBundle(int levelCode, String sourceClass, String sourceMethod, String message, Object[] args, Throwable thrown) {
        Level level = toLevel(levelCode);
        // The loggable check comes first, so a disabled level skips message lookup and formatting.
        if (this.logger.isLoggable(level)) {
            emit(level, sourceClass, sourceMethod, this.bundle, message, args, thrown);
        }
    }

    @Override
    public final void fine(String sourceClass, String sourceMethod, String message) {
        logWithLocalBundle(5, sourceClass, sourceMethod, message, null, null);
    }

    @Override
    public final void fine(String sourceClass, String sourceMethod, String message, Object[] args) {
        logWithLocalBundle(5, sourceClass, sourceMethod, message, args, null);
    }

    @Override
    public final void fine(String sourceClass, String sourceMethod, String message, Object[] args, Throwable thrown) {
        logWithLocalBundle(5, sourceClass, sourceMethod, message, args, thrown);
    }

    @Override
    public final void finer(String sourceClass, String sourceMethod, String message) {
        logWithLocalBundle(6, sourceClass, sourceMethod, message, null, null);
    }

    private void logWithLocalBundle(int levelCode, String sourceClass, String sourceMethod, String message, Object[] args, Throwable thrown) {
        Level level = toLevel(levelCode);
        if (this.logger.isLoggable(level)) {
            emit(level, sourceClass, sourceMethod, this.localBundle, message, args, thrown);
        }
    }

    /**
     * Falls back to the key itself when the bundle has no entry, so an unknown key is still logged
     * as raw text.
     */
    private static String localize(ResourceBundle resourceBundle, String key) {
        try {
            return resourceBundle.getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
    }

    private void emit(Level level, String sourceClass, String sourceMethod, ResourceBundle resourceBundle, String message, Object[] args, Throwable thrown) {
        String text;
        // Separator lines are logged verbatim instead of being looked up and formatted
        if (message.contains("=====")) {
            text = message;
        } else {
            // The bundle entry is a MessageFormat pattern: with key k mapped to "got {0}" and args
            // {"x"}, the text is "got x", and with null args the placeholder stays as {0}.
            text = MessageFormat.format(localize(resourceBundle, message), args);
        }
        // With prefix P the record text in the example above becomes "P: got x".
        LogRecord logRecord = new LogRecord(level, this.prefix + ": " + text);
        logRecord.setSourceClassName(sourceClass);
        logRecord.setSourceMethodName(sourceMethod);
        logRecord.setLoggerName(this.loggerName);
        if (thrown != null) {
            logRecord.setThrown(thrown);
        }
        this.logger.log(logRecord);
    }

    /**
     * Codes 1 to 7 run from SEVERE down to FINEST; severe passes 1, warning 2, the fine methods 5
     * and finer 6.
     */
    private static Level toLevel(int levelCode) {
        switch (levelCode) {
            case 1:
                return Level.SEVERE;
            case 2:
                return Level.WARNING;
            case 3:
                return Level.INFO;
            case 4:
                return Level.CONFIG;
            case 5:
                return Level.FINE;
            case 6:
                return Level.FINER;
            case 7:
                return Level.FINEST;
            default:
                return null;
        }
    }
}

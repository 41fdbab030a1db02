/*
 * Logging contract with one method per level, each taking the source class, the source method, a
 * message key and optional format arguments or a throwable; init supplies the resource bundle and
 * logger name, and setPrefix sets the text put before each message.
 */
package o;

import java.util.ResourceBundle;

public interface LogProvider {
    void fine(String sourceClass, String sourceMethod, String message);

    void fine(String sourceClass, String sourceMethod, String message, Object[] args);

    void fine(String sourceClass, String sourceMethod, String message, Object[] args, Throwable thrown);

    void finer(String sourceClass, String sourceMethod, String message);

    void init(ResourceBundle resourceBundle, String loggerName, String resourceName);

    boolean isFineLoggable();

    void setPrefix(String prefix);

    void severe(String sourceClass, String sourceMethod, String message, Object[] args);

    void warning(String sourceClass, String sourceMethod, String message, Object[] args, Throwable thrown);
}

/*
 * Builds a LogProvider by loading the class named in defaultProviderName by reflection, creating
 * it through its no-argument constructor and calling init with the bundle for catalogName and the
 * logger name. Any loading or construction failure becomes null inside instantiate, which
 * getProvider turns into a MissingResourceException.
 */
package o;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class LogProviderFactory {
    private static final String factoryKey = "org.eclipse.paho.client.mqttv3.logging.LoggerFactory";
    private static String defaultProviderName = JulLogger.class.getName();

    public static LogProvider getProvider(String catalogName, String loggerName) {
        // ResourceBundle.getBundle throws MissingResourceException itself when catalogName has no
        // bundle, before any class is loaded.
        LogProvider provider = instantiate(defaultProviderName, ResourceBundle.getBundle(catalogName), loggerName);
        if (provider != null) {
            return provider;
        }
        throw new MissingResourceException("Error locating the logging class", factoryKey, loggerName);
    }

    private static LogProvider instantiate(String className, ResourceBundle resourceBundle, String loggerName) {
        Class<?> cls;
        try {
            cls = Class.forName(className);
            if (cls == null) {
                return null;
            }
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
            return null;
        }
        LogProvider logProvider;
        try {
            logProvider = (LogProvider) cls.newInstance();
        } catch (ExceptionInInitializerError | IllegalAccessException | InstantiationException | SecurityException e) {
            return null;
        }
        // resourceName is always passed as null here.
        logProvider.init(resourceBundle, loggerName, null);
        return logProvider;
    }
}

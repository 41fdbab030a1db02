/*
 * Picks one logging provider when the class is initialized and hands it out through a static
 * getter. A configured provider name wins: "nop" in any letter case gives a no-op provider, and
 * any other name is created through the service locator. If that creation yields null, it falls
 * back to no-op with an error log. With no name configured, every class the locator lists is
 * instantiated and nulls are skipped. No instances gives no-op with a warning, one instance is
 * used directly, and several are wrapped in a bundle.
 */
package common;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ServiceLoader;

public final class LoggingProviders {
    private static final LoggingProvider loggingProvider;

    public static LoggingProvider getLoggingProvider() {
        // Never returns null, because every branch of the static block assigns a non-null
        // provider.
        return loggingProvider;
    }

    static {
        if (RuntimeInfo.getProcessId() == Long.MIN_VALUE) {
            ServiceLoader.load(LoggingProvider.class);
        }
        ServiceLocator serviceLocator = new ServiceLocator(LoggingProvider.class);
        String providerName = Configuration.get("provider");
        LoggingProvider provider;
        if (providerName != null) {
            provider = !"nop".equalsIgnoreCase(providerName) ? (LoggingProvider) serviceLocator.createByName(providerName, new Object[0]) : new NopLoggingProvider();
            if (provider == null) {
                InternalLogger.log(Level.ERROR, "Requested logging provider is not available. Logging will be disabled.");
                provider = new NopLoggingProvider();
            }
        } else {
            Object[] arguments = new Object[0];
            ArrayList providers = new ArrayList(serviceLocator.classNames.size());
            Iterator<String> classNameIterator = serviceLocator.classNames.iterator();
            while (classNameIterator.hasNext()) {
                Object instance = serviceLocator.create(classNameIterator.next(), arguments);
                if (instance != null) {
                    providers.add(instance);
                }
            }
            int size = providers.size();
            if (size == 0) {
                InternalLogger.log(Level.WARN, "No logging framework implementation found in classpath. Add tinylog-impl.jar for outputting log entries.");
                provider = new NopLoggingProvider();
            } else if (size == 1) {
                provider = (LoggingProvider) providers.iterator().next();
            } else {
                provider = new BundleLoggingProvider(providers);
            }
        }
        loggingProvider = provider;
    }
}

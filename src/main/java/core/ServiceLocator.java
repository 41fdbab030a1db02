package core;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Services the app's parts share, by key (e.g. the active scanner under app.ScanPlugin.SERVICE_KEY).
 */
public final class ServiceLocator {
    private static final ConcurrentHashMap<String, Object> services = new ConcurrentHashMap<>();

    public static void register(String key, Object service) {
        services.put(key, service);
    }

    /** The service registered under key, or null. */
    public static Object get(String key) {
        return services.get(key);
    }
}

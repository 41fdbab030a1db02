/*
 * Static helpers for reading system properties and the processor count. The count is read once
 * when the class loads and then cached.
 */
package o;

public final class SystemInfo {
    private static final int AVAILABLE_PROCESSORS = Runtime.getRuntime().availableProcessors();

    public static final String getProperty(String name) {
        try {
            return System.getProperty(name);
        } catch (SecurityException unused) {
            return null;
        }
    }

    public static final int availableProcessors() {
        return AVAILABLE_PROCESSORS;
    }
}

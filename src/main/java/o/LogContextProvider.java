package o;

/**
 * Gives the logging providers the thread context values; BundleContextProvider joins several.
 */
public interface LogContextProvider {
}

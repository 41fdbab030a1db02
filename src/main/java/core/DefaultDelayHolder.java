/*
 * Resolves the default delay provider once, at class load, choosing between the main dispatcher
 * and a shared fallback based on a system property; callers only read the stored result through
 * the static getter.
 */
package core;

public final class DefaultDelayHolder {
    private static final DelayProvider defaultDelay;

    public static final DelayProvider getDefaultDelay() {
        return defaultDelay;
    }

    static {
        String property = SystemPropertyReader.read("kotlinx.coroutines.main.delay");
        DelayProvider delay;
        // A missing property, or any value other than case-insensitive "true", keeps the fallback.
        if (property != null && Boolean.parseBoolean(property)) {
            MainDispatcher main = DispatcherRegistry.getMain();
            Dispatcher dispatcher = main;
            // The main dispatcher only serves as the default delay when it is present and can delay
            delay = (DelayProvider) (main.getDelegate() instanceof MissingMainDispatcher
                    || !(dispatcher instanceof DelayProvider) ? FallbackDelay.instance : dispatcher);
        } else {
            delay = (DelayProvider) FallbackDelay.instance;
        }
        defaultDelay = delay;
    }
}

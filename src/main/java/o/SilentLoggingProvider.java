/*
 * Logging backend that drops everything: log does nothing, every tag's minimum level is OFF, and
 * one shared EmptyContextStore is returned.
 */
package o;

public final class SilentLoggingProvider implements LoggingBackend {
    private static final ContextStore instance = new EmptyContextStore();

    @Override
    public final void log(int depth, String tag, LogLevel level, Throwable exception, LogFormatter formatter, Object obj, Object... arguments) {
    }

    @Override
    public final LogLevel minimumLevel(String tag) {
        return LogLevel.OFF;
    }

    @Override
    public final ContextStore contextStore() {
        return instance;
    }
}

package o;

/** Where log calls go: the lowest level logged per tag, the log call itself, and the context store. */
public interface LoggingBackend {
    void log(int depth, String tag, LogLevel level, Throwable exception, LogFormatter formatter, Object obj, Object... arguments);

    LogLevel minimumLevel(String tag);

    ContextStore contextStore();
}

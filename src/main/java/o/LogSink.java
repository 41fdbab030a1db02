package o;

/**
 * Log of one class whose messages are keys of a message catalog, with optional inserts.
 */
public interface LogSink {
    void trace(String className, String method, String key);

    void warn(String className, String method, String key, Object[] inserts);
}

/*
 * Immutable holder of one log event. The formatters read its fields to render text or bind SQL
 * parameters.
 */
package o;

import java.util.Map;

public final class LogEntry {
    public final LogTimestamp callback;
    public final Thread thread;
    public final Map<String, String> context;
    public final String className;
    public final String methodName;
    /**
     * May be null; FileNameFormatter renders a null name as "<unknown>".
     */
    public final String fileName;
    /**
     * Negative values are treated as unknown by LineNumberFormatter.
     */
    public final int lineNumber;
    /**
     * May be null; TagFormatter substitutes its default.
     */
    public final String tag;
    public final LogLevel level;
    public final String message;
    public final Throwable exception;

    public LogEntry(LogTimestamp callback, Thread thread, Map<String, String> context, String className, String methodName, String fileName, int lineNumber, String tag, LogLevel level, String message, Throwable exception) {
        this.callback = callback;
        this.thread = thread;
        this.context = context;
        this.className = className;
        this.methodName = methodName;
        this.fileName = fileName;
        this.lineNumber = lineNumber;
        this.tag = tag;
        this.level = level;
        this.message = message;
        this.exception = exception;
    }
}

/*
 * Creates a request task from request parameters and writes tagged info, debug and error log
 * messages.
 */
package app;

import o.Task;

public interface RequestLogger {
    Task<ResponseData> newRequest(RequestParams request);

    void logInfo(String tag, String message);

    void logDebug(String tag, String message);

    void logError(String tag, String message, Throwable error);
}

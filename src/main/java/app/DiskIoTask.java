/*
 * Task contract with a settable TaskExecutor, status codes, title, payload and flags; its
 * operations return PendingResult handles instead of finished results.
 */
package app;

import kotlin.Unit;

public interface DiskIoTask {
    TaskExecutor getExecutor();

    int getFailureCode();

    Object getPayload();

    int getSuspendCode();

    String getTitle();

    PendingResult<?> handleByte(byte b);

    PendingResult<Unit> handleType(TypeInfo.Entry entry);

    void setExecutor(TaskExecutor executor);

    boolean isEnabled();

    boolean isConnected();

    PendingResult<Unit> startUpdate();

    PendingResult<String> fetchName();

    PendingResult<Unit> applyTo(UpdateTarget target, boolean flag, UpdateOptions options);
}

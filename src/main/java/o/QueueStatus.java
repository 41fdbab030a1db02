package o;

/**
 * Send state of one upload queue, shown on the status screen. Writers lock the instance.
 */
public final class QueueStatus {
    public final String queueId;
    public String state = "";
    public Boolean forceSend = Boolean.FALSE;
    public Long lastFailureTime = 0L;
    public String lastError = "";
    public int failureCount = 0;
    public long lastAttemptTime = 0L;
    // set by DataQueue while the queue is full
    public boolean overflowed = false;
    public PreferenceStore preferences = new SharedPrefsStore();

    public QueueStatus(String queueId) {
        this.queueId = queueId;
    }

    public synchronized boolean isForceSend() {
        return forceSend;
    }

    public synchronized void setLastError(String lastError) {
        this.lastError = lastError;
    }

    public synchronized String getLastError() {
        return lastError;
    }

    public synchronized void setFailureCount(int failureCount) {
        this.failureCount = failureCount;
    }

    public synchronized int getFailureCount() {
        return failureCount;
    }

    public synchronized void setLastAttemptTime(long lastAttemptTime) {
        this.lastAttemptTime = lastAttemptTime;
    }

    /** Time of the last send the server accepted (stored by QueueForwarder), 0 if none. */
    public synchronized Long getLastSyncTime() {
        return ((SharedPrefsStore) preferences).getLong(com.taltelor.evolve.Evolve.getAppContext(), queueId + "_q_last_success_time");
    }

    /**
     * One line of the fields that change while sending, to tell whether anything changed.
     */
    public synchronized String summary() {
        return state + "|" + forceSend + "|" + lastFailureTime + "|" + lastError + "|" + failureCount;
    }
}

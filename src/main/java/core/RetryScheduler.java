package core;

/**
 * Schedules an upload of a context's events; attempt counts the tries so far.
 */
public interface RetryScheduler {
    void schedule(EventContext context, int attempt);
}

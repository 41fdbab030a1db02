package core;

/**
 * Runs work while holding the event store's lock.
 */
public interface SyncGuard {
    interface CriticalSection<T> {
        T execute();
    }
}

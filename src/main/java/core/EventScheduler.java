package core;

/**
 * Persists each event and then schedules its upload.
 */
final class EventScheduler {
    final EventRepository store;
    final RetryScheduler scheduler;

    EventScheduler(EventRepository store, RetryScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}

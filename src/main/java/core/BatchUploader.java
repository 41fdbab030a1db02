package core;

/**
 * Uploads the events the store holds for a context.
 */
final class BatchUploader {
    final EventRepository eventStore;

    BatchUploader(EventRepository eventStore) {
        this.eventStore = eventStore;
    }
}

package core;

/**
 * Stores events per context until they are uploaded.
 */
public interface EventRepository {
    void persist(EventContext context, EventRecord record);

    Iterable<EventRecord> loadEvents(EventContext context);
}

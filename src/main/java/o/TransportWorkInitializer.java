package o;

/** Items and the sink EnsureContextsScheduledTask passes each of them to. */
final class TransportWorkInitializer {
    Items items;
    Sink sink;

    /** The items. */
    interface Items {
        Iterable<EventTransportContext> asInterface();
    }

    /** Takes an item with a count. */
    interface Sink {
        void read(EventTransportContext item, int count);
    }
}

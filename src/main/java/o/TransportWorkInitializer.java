package o;

/** Items and the sink EnsureContextsScheduledTask passes each of them to. */
final class TransportWorkInitializer {
    Items asInterface;
    Sink onTransact;

    /** The items. */
    interface Items {
        Iterable<Rattr> asInterface();
    }

    /** Takes an item with a count. */
    interface Sink {
        void read(Rattr item, int count);
    }
}

package app;

import java.util.ArrayList;
import java.util.List;

/**
 * A channel that hands received data to its listener, or queues it as events while it has none.
 */
public class DataChannel {
    public DataListener listener;
    public final List<Event> pendingEvents = new ArrayList<>();

    public enum Kind {
        Read
    }

    public static final class Event {
        public final Kind kind;
        public final byte[] data;
        public final Throwable error;

        public Event(Kind kind, byte[] data, Throwable error) {
            this.kind = kind;
            this.data = data;
            this.error = error;
        }
    }
}

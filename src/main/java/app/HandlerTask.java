package app;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import java.util.Map;

/**
 * Hands one event to one subscribed handler, on the handler's executor.
 */
final class HandlerTask implements Runnable {
    private final Map.Entry entry;
    private final Event<?> event;

    HandlerTask(Map.Entry entry, Event<?> event) {
        this.entry = entry;
        this.event = event;
    }

    @Override
    public final void run() {
        ((EventHandler) this.entry.getKey()).handle(this.event);
    }
}

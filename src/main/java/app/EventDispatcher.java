/*
 * Delivers events to handlers registered per event type, each handler running on its own Executor.
 * Until drainPending is called, published events are only queued. drainPending then detaches the
 * queue under the lock and replays each event in arrival order through the normal dispatch path.
 * The pending queue and the listener map are both read under the instance lock, but the returned
 * handler set is iterated after the lock is released.
 */
package app;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

class EventDispatcher implements SubscriberRegistry, EventPublisher {
    private final Executor executor;
    /**
     * Keyed by event type; each inner map pairs a handler with the executor it must run on.
     */
    private final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> listeners = new HashMap();
    /**
     * Non-null only until the first drainPending; while it is non-null, dispatch queues events
     * instead of delivering them.
     */
    private Queue<Event<?>> pending = new ArrayDeque();

    EventDispatcher(Executor executor) {
        this.executor = executor;
    }

    // While events are still being collected they are queued, otherwise each handler runs on its executor
    private void dispatch(Event<?> event) {
        synchronized (this) {
            Queue<Event<?>> queue = this.pending;
            if (queue != null) {
                queue.add(event);
                return;
            }
        }
        Set<Map.Entry<EventHandler<Object>, Executor>> entrySet = subscribers(event);
        Iterator it = entrySet.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            ((Executor) entry.getValue()).execute(new HandlerTask(entry, event));
        }
    }

    static void notifyHandler(Map.Entry entry) {
        EventHandler key = (EventHandler) entry.getKey();
    }

    private Set<Map.Entry<EventHandler<Object>, Executor>> subscribers(Event<?> event) {
        synchronized (this) {
            Map map = (Map) this.listeners.get(event.getType());
            // No handlers registered for this type gives an empty set, so dispatch submits
            // nothing.
            if (map == null) {
                Set<Map.Entry<EventHandler<Object>, Executor>> emptySet = Collections.emptySet();
                return emptySet;
            }
            // A live view of the concurrent map, so registrations made during iteration may or may
            // not be seen.
            return map.entrySet();
        }
    }

    final void drainPending() {
        Queue queue;
        synchronized (this) {
            queue = this.pending;
            if (queue != null) {
                // Cleared inside the lock so that later dispatch calls deliver directly, and a
                // second drainPending finds null and does nothing.
                this.pending = null;
            } else {
                queue = null;
            }
        }
        if (queue != null) {
            Iterator it = queue.iterator();
            while (it.hasNext()) {
                // pending is now null, so each queued event goes straight to its handlers.
                dispatch((Event) it.next());
            }
        }
    }
}

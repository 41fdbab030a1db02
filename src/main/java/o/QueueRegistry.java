package o;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import core.Channel;

/**
 * The upload queues the processor serves: one per registered channel ("evolve", "alternative",
 * "ftp"), each with its server settings and send status.
 */
public final class QueueRegistry {
    private static final String[] CHANNELS = {"evolve", "alternative", "ftp"};
    private static final QueueRegistry instance = new QueueRegistry();
    public String[] queueIds = new String[0];
    public final Map<String, ServerConfig> queues = new HashMap<>();

    public static QueueRegistry getInstance() {
        return instance;
    }

    /**
     * The send status of a queue, or null before the queue is first prepared.
     */
    public static QueueStatus getQueue(String name) {
        ServerConfig queue = instance.queues.get(name);
        return queue == null ? null : queue.status;
    }

    /**
     * Rereads each registered channel's server settings; a queue keeps its status across calls.
     */
    public static synchronized void prepare() {
        List<String> ids = new ArrayList<>();
        for (String name : CHANNELS) {
            if (Channel.isRegistered(name)) {
                ServerConfig old = instance.queues.get(name);
                instance.queues.put(name, new ServerConfig(name, old == null ? new QueueStatus(name) : old.status));
                ids.add(name);
            }
        }
        instance.queueIds = ids.toArray(new String[0]);
    }
}

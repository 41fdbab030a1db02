package o;

import core.Channel;

/**
 * The link to the Evolve (iQ) server for events: a message is written as "id|{json}" to the
 * "evolve" upload channel, which the queue processor forwards to the server.
 */
public final class MessagingClient {
    private static MessagingClient instance;
    private final TimestampedLogWriter writer = new TimestampedLogWriter();

    public static synchronized MessagingClient getInstance() {
        if (instance == null) {
            instance = new MessagingClient();
        }
        return instance;
    }

    /** Ready once the application has registered the "evolve" channel. */
    public boolean isReady() {
        return Channel.isRegistered("evolve");
    }

    public void postMessage(String id, String payload) {
        writer.send(id, payload);
    }
}

package app;

import java.util.Map;

/**
 * A connected client with the listener registrations made on it, by key.
 */
public interface ClientHolder {
    Map<ListenerBox.Key, ListenerPair> getListeners();

    Object getClient();
}

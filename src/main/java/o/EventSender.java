package o;

import android.util.Pair;

import java.util.ArrayList;

/**
 * Sends an event with its JSON payload to an upload channel ("evolve" unless named).
 */
public interface EventSender {
    void send(String event, String payload);

    void sendTo(String sid, String event, String payload);

    void sendWithAttachments(String sid, String event, String payload, ArrayList<Pair<String, String>> content);
}

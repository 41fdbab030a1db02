package o;

import android.content.Context;
import android.util.Pair;

import java.util.ArrayList;

/**
 * Sends an event with its JSON payload to an upload channel ("evolve" unless named).
 */
public interface EventSender {
    String defaultTarget = "evolve";

    /**
     * Reports event of the device source (e.g. "belrivioHS50") to the upload channel target.
     */
    static void send(Context ctx, String source, String target, String event) {
        new TimestampedLogWriter().sendTo(target, event, "{\"source\":" + org.json.JSONObject.quote(source) + "}");
    }

    void send(String event, String payload);

    void sendTo(String sid, String event, String payload);

    void sendWithAttachments(String sid, String event, String payload, ArrayList<Pair<String, String>> content);
}

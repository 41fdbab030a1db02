package o;

import android.content.Context;
import android.util.Pair;

import java.util.ArrayList;

/**
 * Sends one queue entry "code|payload" to the queue's server: the code is the request path, the
 * payload the body, the headers the attached files.
 */
public final class MessageSender {
    private final QueueForwarder forwarder = new QueueForwarder();

    public boolean send(Context context, ServerConfig queue, String code, String payload, ArrayList<Pair<String, String>> headers) {
        return forwarder.postRequest(context, queue, code, payload, headers);
    }

    /** Told of an exception raised while sending. */
    public interface SendErrorListener {
        void onSendError(Exception e);
    }
}

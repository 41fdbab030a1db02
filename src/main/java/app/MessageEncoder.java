package app;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;

import org.json.JSONArray;

/** Takes the queued messages of a link and encodes them as one JSON array, the body of a bulk message. */
public final class MessageEncoder {
    public String encode(BlockingQueue<String> messages) throws EncodingException {
        final List<String> taken = new ArrayList<>();
        messages.drainTo(taken);
        if (taken.isEmpty()) {
            throw new EncodingException("no queued message");
        }
        return new JSONArray(taken).toString();
    }
}

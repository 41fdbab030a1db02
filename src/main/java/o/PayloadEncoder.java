package o;

import android.util.Pair;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * Puts the attachment pairs (name, file path) in front of a queue entry as "---[[name,path],...]---body",
 * the headed form the queue processor splits on "---". Without attachments the body goes as it is.
 */
public final class PayloadEncoder {
    public static byte[] encode(byte[] body, ArrayList<Pair<String, String>> content) {
        if (content == null) {
            return body;
        }
        JSONArray headers = new JSONArray();
        for (Pair<String, String> part : content) {
            headers.put(new JSONArray().put(part.first).put(part.second));
        }
        return ("---" + headers + "---" + new String(body)).getBytes();
    }
}

package o;

import android.util.Pair;

import org.json.JSONArray;

import java.io.File;
import java.util.ArrayList;

/**
 * Reads the attachment header PayloadEncoder puts in front of a queue entry:
 * "---[[name,path],...]---body".
 */
public final class MessageHeaders {
    public static boolean hasHeaders(byte[] message) {
        return new String(message).startsWith("---");
    }

    public static ArrayList<Pair<String, String>> parse(byte[] message) throws Exception {
        ArrayList<Pair<String, String>> headers = new ArrayList<>();
        JSONArray parts = new JSONArray(new String(message).split("---")[1]);
        for (int i = 0; i < parts.length(); i++) {
            JSONArray part = parts.getJSONArray(i);
            headers.add(new Pair<>(part.getString(0), part.getString(1)));
        }
        return headers;
    }

    /**
     * The attached files were handed to the queue for upload; once sent they are deleted.
     */
    public static void onSent(ArrayList<Pair<String, String>> headers) {
        for (Pair<String, String> part : headers) {
            if (!new File(part.second).delete()) {
                Logger.warn("MessageHeaders.onSent delete failed [" + part.second + "]");
            }
        }
    }
}

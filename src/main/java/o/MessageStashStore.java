/*
 * Stashes a pending message as one JSON object in a preference store under the key "MessageStash"
 * and replays it later. push builds a record of queue name, URI, parsed payload and an array of
 * one-key part objects. It combines the record with any stored one via JsonMerger and writes the
 * result back. pop parses the record, turns the parts back into pairs, sends it through the shared
 * TimestampedLogWriter dispatcher, then deletes the entry. clear drops the entry without sending.
 */
package o;

import android.content.Context;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MessageStashStore implements MessageStash {
    private PreferenceStore storage = new SharedPrefsStore();
    private EventSender cache;

    public MessageStashStore() {
        // Shared dispatcher, created on first use
        if (TimestampedLogWriter.instance == null) {
            TimestampedLogWriter.instance = new TimestampedLogWriter();
        }
        cache = TimestampedLogWriter.instance;
    }

    @Override // o.MessageStash
    public final void push(Context context, String queueName, String messageUri, String payload, ArrayList<Pair<String, String>> parts) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("queueName", queueName);
            jSONObject.put("messageURI", messageUri);
            // The payload must be JSON object text. Otherwise the JSONException is caught below
            // and nothing is stored.
            jSONObject.put("messagePayload", new JSONObject(payload));
            JSONArray jSONArray = new JSONArray();
            if (parts != null) {
                Iterator<Pair<String, String>> it2 = parts.iterator();
                while (it2.hasNext()) {
                    Pair<String, String> next = it2.next();
                    JSONObject jSONObject2 = new JSONObject();
                    // Each pair becomes its own one-key object, so ("a","b") becomes {"a":"b"}.
                    // Order and repeated names survive in the array.
                    jSONObject2.put(next.first, next.second);
                    jSONArray.put(jSONObject2);
                }
            }
            jSONObject.put("parts", jSONArray);
            String stored = this.storage.getString(context, "MessageStash");
            if (!HexStrings.isNullOrEmpty(stored)) {
                JsonMerger.merge(new JSONObject(stored), jSONObject);
            }
            this.storage.putString(context, "MessageStash", jSONObject.toString());
        } catch (Exception e) {
            Logger.error("MessageStash push", e);
        }
    }

    @Override // o.MessageStash
    public final void pop(Context context) {
        JSONObject jSONObject;
        ArrayList arrayList;
        Object parts;
        String stored = this.storage.getString(context, "MessageStash");
        // With no stashed record, pop does nothing.
        if (stored != null) {
            try {
                jSONObject = new JSONObject(stored);
                arrayList = null;
                parts = jSONObject.has("parts") ? jSONObject.get("parts") : null;
            } catch (JSONException e) {
                // Unparseable stored text is logged and left in storage.
                Logger.error("MessageStash pop", e);
                return;
            }
            try {
                JSONArray jSONArray;
                if (parts instanceof JSONArray) {
                    jSONArray = (JSONArray) parts;
                } else {
                    jSONArray = null;
                }
                if (jSONArray != null) {
                    ArrayList arrayList2 = new ArrayList();
                    if (jSONArray != null) {
                        for (int i = 0; i < jSONArray.length(); i++) {
                            JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                            // Each part object is read back by its first key only, matching the
                            // one-key objects that push writes.
                            Object next = jSONObject2.keys().next();
                            arrayList2.add(new Pair(next, jSONObject2.getString((String) next)));
                        }
                    }
                    arrayList = arrayList2;
                }
                if (jSONObject.has("parts")) {
                    jSONObject.remove("parts");
                }
                // getString hands on the nested payload object as JSON text. The parts list stays
                // null when the record has none.
                this.cache.sendWithAttachments(jSONObject.getString("queueName"), jSONObject.getString("messageURI"), jSONObject.getString("messagePayload"), arrayList);
                // The entry is deleted only after the send returns, so a JSONException before this
                // point leaves it for a later pop.
                this.storage.remove(context, "MessageStash");
            } catch (JSONException e) {
                Logger.error("MessageStash pop", e);
            }
        }
    }

    @Override // o.MessageStash
    public final void clear(Context context) {
        this.storage.remove(context, "MessageStash");
    }
}

/*
 * Merges a source JSONObject into a target in place and returns the target. It recurses into
 * nested objects, concatenates arrays and fills in missing scalars.
 */
package o;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonMerger {
    public static JSONObject merge(JSONObject source, JSONObject target) throws JSONException {
        Iterator<String> iterator = source.keys();

        while (iterator.hasNext()) {
            String key = iterator.next();
            Object value = source.get(key);

            if (value instanceof JSONObject) {
                // Nested objects are merged into the target's object at the same key;
                // getJSONObject throws JSONException if the target has none there.
                merge((JSONObject) value, target.getJSONObject(key));
            } else if (value instanceof JSONArray) {
                JSONArray sourceArray = (JSONArray) value;
                JSONArray targetArray = target.getJSONArray(key);
                // Source elements come first, then target elements: a source of [1,2] and a target
                // of [3] give [1,2,3].
                JSONArray merged = new JSONArray();

                for (int i = 0; i < sourceArray.length(); i++) {
                    merged.put(sourceArray.opt(i));
                }

                for (int i = 0; i < targetArray.length(); i++) {
                    merged.put(targetArray.opt(i));
                }

                target.put(key, merged);
            } else if (!target.has(key)) {
                target.put(key, value);
            }
        }

        return target;
    }
}

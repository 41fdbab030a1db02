/*
 * Adds an optional string-to-string properties map to a JsonModel. The map is read from and
 * written to a nested JSON object under the key properties, and it takes part in equality and
 * hashing after the superclass fields.
 */
package o;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public abstract class PropertiesModel extends JsonModel {
    public Map<String, String> properties;

    @Override
    public void readFields(JSONObject json) throws JSONException {
        super.readFields(json);
        // optJSONObject gives null when the key is absent or is not an object, so properties ends
        // up null rather than an empty map.
        JSONObject propertiesJson = json.optJSONObject("properties");
        Map<String, String> map = null;
        if (propertiesJson != null) {
            Map<String, String> hashMap = new HashMap<>(propertiesJson.length());
            Iterator<String> keys = propertiesJson.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                hashMap.put(next, propertiesJson.getString(next));
            }
            map = hashMap;
        }
        this.properties = map;
    }

    @Override
    public void writeFields(JSONStringer stringer) throws JSONException {
        super.writeFields(stringer);
        Map<String, String> map = this.properties;
        // A null map writes no properties key at all, so reading the output back gives null again.
        // An empty map writes an empty object and reads back as an empty map.
        if (map != null) {
            stringer.key("properties").object();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                stringer.key(entry.getKey()).value(entry.getValue());
            }
            stringer.endObject();
        }
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass() || !super.equals(obj)) {
            return false;
        }
        Map<String, String> map = this.properties;
        Map<String, String> map2 = ((PropertiesModel) obj).properties;
        // Two null maps compare equal. A null map and a non-null one do not, even when the
        // non-null map is empty.
        if (map != null) {
            z = map.equals(map2);
        } else if (map2 != null) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        Map<String, String> map = this.properties;
        // Combines the superclass hash with the map's hash, using 0 for a null map, so equal
        // objects keep equal hashes.
        return (hashCode * 31) + (map != null ? map.hashCode() : 0);
    }
}

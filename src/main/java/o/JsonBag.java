/*
 * Holds arbitrary JSON fields in one JSONObject. readJson merges each top-level key of its input
 * into that object. writeJson emits baseType and baseData first and then every other key. Equality
 * and hashing both use the object's serialized text.
 */
package o;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public final class JsonBag implements app.JsonModel {
    public final JSONObject data = new JSONObject();

    @Override
    public final void readJson(JSONObject jSONObject) throws JSONException {
        JSONArray jSONArray = jSONObject.names();
        if (jSONArray != null) {
            int n = 0;
            while (n < jSONArray.length()) {
                String string = jSONArray.getString(n);
                // put replaces the value of a key that is already present, and keys absent from
                // the input are kept, so repeated reads accumulate.
                this.data.put(string, jSONObject.get(string));
                ++n;
            }
        }
    }

    @Override
    public final void writeJson(JSONStringer jSONStringer) throws JSONException {
        // baseType is written only when present as a value; optString falls back to null instead
        // of throwing.
        String baseType = this.data.optString("baseType", null);
        if (baseType != null) {
            jSONStringer.key("baseType").value(baseType);
        }
        JSONObject baseData = this.data.optJSONObject("baseData");
        if (baseData != null) {
            jSONStringer.key("baseData").value(baseData);
        }
        JSONArray names = this.data.names();
        if (names != null) {
            int n = 0;
            while (n < names.length()) {
                String string = names.getString(n);
                // Skipping these two keys keeps them from being written a second time after the
                // leading pair.
                if (!string.equals("baseType") && !string.equals("baseData")) {
                    jSONStringer.key(string).value(this.data.get(string));
                }
                ++n;
            }
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && this.getClass() == object.getClass()) {
            JsonBag other = (JsonBag) object;
            // Comparing serialized text keeps equals consistent with hashCode, which hashes the
            // same string.
            return this.data.toString().equals(other.data.toString());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.data.toString().hashCode();
    }
}

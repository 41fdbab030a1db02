/*
 * JSON model with a name and a version string, read from and written to the keys "name" and "ver".
 * equals and hashCode compare both fields with null treated as an ordinary value, so two instances
 * with both fields null are equal.
 */
package o;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public final class NamedVersion implements app.JsonModel {
    String version;
    String name;

    @Override
    public final void readJson(JSONObject json) {
        // optString with a null fallback leaves a field null when its key is absent.
        this.name = json.optString("name", (String) null);
        this.version = json.optString("ver", (String) null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        NamedVersion other = (NamedVersion) obj;
        String name = this.name;
        if (name == null ? other.name != null : !name.equals(other.name)) {
            return false;
        }
        String version = this.version;
        String otherVersion = other.version;
        if (version == null ? otherVersion != null : !version.equals(otherVersion)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String name = this.name;
        int i = 0;
        int hashCode = name != null ? name.hashCode() : 0;
        String version = this.version;
        if (version != null) {
            i = version.hashCode();
        }
        // Example: name null and version "1" give 0 * 31 + 49 = 49.
        return (hashCode * 31) + i;
    }

    @Override
    public final void writeJson(JSONStringer writer) throws JSONException {
        String name = this.name;
        // Only non-null fields are written, and only as keys, so the caller must open the JSON
        // object before this call and close it after.
        if (name != null) {
            writer.key("name").value(name);
        }
        String version = this.version;
        if (version != null) {
            writer.key("ver").value(version);
        }
    }
}

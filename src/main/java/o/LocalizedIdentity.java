/*
 * App Center Model holding two optional strings, localId and locale. read fills both from JSON.
 * write emits only the non-null ones. equals and hashCode compare both fields with null treated as
 * a value, so two instances with both fields null are equal.
 */
package o;
import com.microsoft.appcenter.ingestion.models.Model;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public final class LocalizedIdentity implements Model {
    String locale;
    public String localId;

    @Override
    public final void read(JSONObject jSONObject) {
        // The null fallback means a missing key reads back as null, so write later omits that key
        // rather than emitting an empty value.
        this.localId = jSONObject.optString("localId", null);
        this.locale = jSONObject.optString("locale", null);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            // Requires the exact same class, not just a compatible type.
            if (getClass() == obj.getClass()) {
                LocalizedIdentity localizedIdentity = (LocalizedIdentity) obj;
                if (this.localId != null) {
                    if (!this.localId.equals(localizedIdentity.localId)) {
                        return false;
                    }
                } else if (localizedIdentity.localId != null) {
                    return false;
                }
                if (this.locale != null) {
                    z = this.locale.equals(localizedIdentity.locale);
                } else if (localizedIdentity.locale == null) {
                    z = true;
                }
                return z;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination with null counted as 0. For example, localId null and
        // locale "en" gives 0*31 + 3241 = 3241.
        return ((this.localId != null ? this.localId.hashCode() : 0) * 31) + (this.locale != null ? this.locale.hashCode() : 0);
    }

    @Override
    public final void write(JSONStringer jSONStringer) throws JSONException {
        if (this.localId != null) {
            jSONStringer.key("localId").value(this.localId);
        }
        if (this.locale != null) {
            jSONStringer.key("locale").value(this.locale);
        }
    }
}

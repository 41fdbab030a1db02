/*
 * App Center Model holding four optional values: libVer, epoch, seq and installId. read fills them
 * from JSON. write emits only the non-null ones. equals and hashCode compare all four in that
 * order, treating null as a value.
 */
package o;
import com.microsoft.appcenter.ingestion.models.Model;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public final class SdkExtension implements Model {
    public UUID installId;
    public String epoch;
    String libVer;
    public Long seq;

    @Override
    public final void read(JSONObject jSONObject) throws JSONException {
        // The null fallback makes a missing key read as null, so write later skips it.
        this.libVer = jSONObject.optString("libVer", null);
        this.epoch = jSONObject.optString("epoch", null);
        // seq is set only when the key exists; getLong throws JSONException if the value cannot be
        // read as a number.
        this.seq = jSONObject.has("seq") ? Long.valueOf(jSONObject.getLong("seq")) : null;
        // Unlike the other three fields, installId is left unchanged when the key is absent. A
        // malformed string makes UUID.fromString throw IllegalArgumentException.
        if (jSONObject.has("installId")) {
            this.installId = UUID.fromString(jSONObject.getString("installId"));
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (getClass() == obj.getClass()) {
                SdkExtension installIdentity = (SdkExtension) obj;
                if (this.libVer != null) {
                    if (!this.libVer.equals(installIdentity.libVer)) {
                        return false;
                    }
                } else if (installIdentity.libVer != null) {
                    return false;
                }
                if (this.epoch != null) {
                    if (!this.epoch.equals(installIdentity.epoch)) {
                        return false;
                    }
                } else if (installIdentity.epoch != null) {
                    return false;
                }
                if (this.seq != null) {
                    if (!this.seq.equals(installIdentity.seq)) {
                        return false;
                    }
                } else if (installIdentity.seq != null) {
                    return false;
                }
                if (this.installId != null) {
                    z = this.installId.equals(installIdentity.installId);
                } else if (installIdentity.installId == null) {
                    z = true;
                }
                return z;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // Computes ((libVer*31 + epoch)*31 + seq)*31 + installId, with null counted as 0. For
        // example, with only libVer "a" set, 97 becomes 3007, then 93217, then 2889727.
        int hashCode = (this.libVer != null ? this.libVer.hashCode() : 0) * 31;
        int hashCode2 = (this.epoch != null ? this.epoch.hashCode() : 0) + hashCode;
        hashCode = (this.seq != null ? this.seq.hashCode() : 0) + (hashCode2 * 31);
        if (this.installId != null) {
            i = this.installId.hashCode();
        }
        return i + (hashCode * 31);
    }

    @Override
    public final void write(JSONStringer jSONStringer) throws JSONException {
        if (this.libVer != null) {
            jSONStringer.key("libVer").value(this.libVer);
        }
        if (this.epoch != null) {
            jSONStringer.key("epoch").value(this.epoch);
        }
        if (this.seq != null) {
            // seq is written as a number, which read accepts again through getLong.
            jSONStringer.key("seq").value(this.seq);
        }
        if (this.installId != null) {
            // The UUID is written in its string form, which read parses back with UUID.fromString.
            jSONStringer.key("installId").value(this.installId);
        }
    }
}

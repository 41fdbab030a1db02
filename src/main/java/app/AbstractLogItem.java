/*
 * Base for App Center log records: it holds the fields every log shares and maps them to and from
 * JSON, while subclasses supply getType(), which tags the written JSON and is checked by read.
 * write emits the shared fields into an object the caller has already opened, and read restores
 * them after checking that the type matches. equals and hashCode cover every field, including the
 * tag and the transmission targets, which are never serialized. The target set is guarded by this
 * object's lock when added to or wrapped.
 */
package app;

import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import com.microsoft.appcenter.ingestion.models.Device;
import com.microsoft.appcenter.ingestion.models.Log;
import com.microsoft.appcenter.ingestion.models.json.JSONDateUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public abstract class AbstractLogItem implements Log {
    private Device device;
    /**
     * Private with no setter, so only read() assigns it; write() emits it when non-null.
     */
    private String distributionGroupId;
    public UUID sid;
    public String userId;
    /**
     * Kept in memory only: neither write nor read touches it, yet equals and hashCode include it.
     */
    public Object tag;
    /**
     * Insertion-ordered, so tokens come back in the order they were added; a duplicate token is
     * ignored by the set.
     */
    public final Set<String> targets = new LinkedHashSet();
    public Date timestamp;

    @Override // app.LogItem
    public final Date getTimestamp() {
        return this.timestamp;
    }

    @Override // app.LogItem
    public final void setTimestamp(Date date) {
        this.timestamp = date;
    }

    @Override // app.LogItem
    public final UUID getSid() {
        return this.sid;
    }

    @Override // app.LogItem
    public final void setSid(UUID uuid) {
        this.sid = uuid;
    }

    @Override // app.LogItem
    public final String getUserId() {
        return this.userId;
    }

    @Override // app.LogItem
    public final Device getDevice() {
        return this.device;
    }

    @Override // app.LogItem
    public final void setDevice(Device picassoClient) {
        this.device = picassoClient;
    }

    @Override // app.LogItem
    public final Object getTag() {
        return this.tag;
    }

    @Override // app.LogItem
    public final void addTransmissionTarget(String str) {
        synchronized (this) {
            this.targets.add(str);
        }
    }

    @Override // app.LogItem
    public final Set<String> getTransmissionTargetTokens() {
        Set<String> unmodifiableSet;
        synchronized (this) {
            // Returns a read-only view over the live set, not a copy, so later
            // addTransmissionTarget calls show through it.
            unmodifiableSet = Collections.unmodifiableSet(this.targets);
        }
        return unmodifiableSet;
    }

    @Override // app.LogItem
    public void write(JSONStringer jSONStringer) throws JSONException {
        // type and timestamp are always written; the other keys appear only when their field is
        // non-null.
        String type = getType();
        jSONStringer.key("type").value(type);
        jSONStringer.key("timestamp").value(JSONDateUtils.toString(this.timestamp));
        UUID uuid = this.sid;
        if (uuid != null) {
            jSONStringer.key("sid").value(uuid);
        }
        String str = this.distributionGroupId;
        if (str != null) {
            jSONStringer.key("distributionGroupId").value(str);
        }
        String str2 = this.userId;
        if (str2 != null) {
            jSONStringer.key("userId").value(str2);
        }
        if (this.device != null) {
            // The device is nested as its own object, and Device.write fills in its keys between
            // object() and endObject().
            jSONStringer.key("device").object();
            this.device.write(jSONStringer);
            jSONStringer.endObject();
        }
    }

    @Override // app.LogItem
    public void read(JSONObject jSONObject) throws JSONException {
        // A JSON object whose type differs from this subclass's getType() is rejected with
        // "Invalid type" before any field changes.
        if (jSONObject.getString("type").equals(getType())) {
            // getString throws JSONException when timestamp is missing, so it is required; the
            // other keys are optional.
            this.timestamp = JSONDateUtils.toDate(jSONObject.getString("timestamp"));
            // When sid or device is absent the current field is left as it was, not cleared,
            // whereas optString sets distributionGroupId and userId to null when missing.
            if (jSONObject.has("sid")) {
                this.sid = UUID.fromString(jSONObject.getString("sid"));
            }
            this.distributionGroupId = jSONObject.optString("distributionGroupId", null);
            this.userId = jSONObject.optString("userId", null);
            if (jSONObject.has("device")) {
                Device picassoClient = new Device();
                picassoClient.read(jSONObject.getJSONObject("device"));
                this.device = picassoClient;
                return;
            }
            return;
        }
        throw new JSONException("Invalid type");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same runtime class, so two different subclasses never compare equal
        // even with identical fields.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AbstractLogItem maintenanceActflowStandstill = (AbstractLogItem) obj;
        if (!this.targets.equals(maintenanceActflowStandstill.targets)) {
            return false;
        }
        Date date = this.timestamp;
        if (date == null ? maintenanceActflowStandstill.timestamp != null : !date.equals(maintenanceActflowStandstill.timestamp)) {
            return false;
        }
        UUID uuid = this.sid;
        if (uuid == null ? maintenanceActflowStandstill.sid != null : !uuid.equals(maintenanceActflowStandstill.sid)) {
            return false;
        }
        String str2 = this.distributionGroupId;
        if (str2 == null ? maintenanceActflowStandstill.distributionGroupId != null : !str2.equals(maintenanceActflowStandstill.distributionGroupId)) {
            return false;
        }
        String str3 = this.userId;
        if (str3 == null ? maintenanceActflowStandstill.userId != null : !str3.equals(maintenanceActflowStandstill.userId)) {
            return false;
        }
        Device picassoClient = this.device;
        if (picassoClient == null ? maintenanceActflowStandstill.device != null : !picassoClient.equals(maintenanceActflowStandstill.device)) {
            return false;
        }
        Object obj3 = this.tag;
        if (obj3 != null) {
            if (!obj3.equals(maintenanceActflowStandstill.tag)) {
                return false;
            }
            return true;
        } else if (maintenanceActflowStandstill.tag != null) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Folds each field into the hash with a factor of 31, using 0 for null; an instance with
        // no targets and every other field null hashes to 0, since the empty set hashes to 0 and 0
        // times 31 plus 0 stays 0.
        int hashCode = this.targets.hashCode() * 31;
        Date date = this.timestamp;
        int i = 0;
        int hashCode2 = (hashCode + (date != null ? date.hashCode() : 0)) * 31;
        UUID uuid = this.sid;
        int hashCode3 = (hashCode2 + (uuid != null ? uuid.hashCode() : 0)) * 31;
        String str = this.distributionGroupId;
        int hashCode4 = (hashCode3 + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.userId;
        int hashCode5 = (hashCode4 + (str2 != null ? str2.hashCode() : 0)) * 31;
        Device picassoClient = this.device;
        int hashCode6 = (hashCode5 + (picassoClient != null ? picassoClient.hashCode() : 0)) * 31;
        Object obj = this.tag;
        if (obj != null) {
            i = obj.hashCode();
        }
        return hashCode6 + i;
    }
}

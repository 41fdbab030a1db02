/*
 * Holds five optional strings for an app and user record, moves them to and from JSON, and gives
 * value equality over all five. readJson fills each field from its key and falls back to null when
 * a key is absent. writeJson emits only the non-null fields under the same keys, so reading its
 * output restores the same values. The version field uses the key "ver" in both directions.
 */
package o;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public final class AppExtension implements app.JsonModel {
    public String locale;
    public String name;
    public String version;
    String id;
    private String userId;

    @Override
    public final void readJson(JSONObject json) {
        // A null default means an absent key leaves the field null, and writeJson then skips that
        // field.
        this.id = json.optString("id", null);
        this.version = json.optString("ver", null);
        this.name = json.optString("name", null);
        this.locale = json.optString("locale", null);
        this.userId = json.optString("userId", null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class is compared rather than using instanceof, so only another AppExtension
        // can ever be equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AppExtension sessionUserInfo = (AppExtension) obj;
        // Each field is compared null-safely in the order id, version, name, locale, userId, and
        // two nulls count as equal.
        String str = this.id;
        if (str != null) {
            if (!str.equals(sessionUserInfo.id)) {
                return false;
            }
        } else if (sessionUserInfo.id != null) {
            return false;
        }
        str = this.version;
        if (str != null) {
            if (!str.equals(sessionUserInfo.version)) {
                return false;
            }
        } else if (sessionUserInfo.version != null) {
            return false;
        }
        str = this.name;
        if (str != null) {
            if (!str.equals(sessionUserInfo.name)) {
                return false;
            }
        } else if (sessionUserInfo.name != null) {
            return false;
        }
        str = this.locale;
        if (str != null) {
            if (!str.equals(sessionUserInfo.locale)) {
                return false;
            }
        } else if (sessionUserInfo.locale != null) {
            return false;
        }
        str = this.userId;
        if (str != null) {
            return str.equals(sessionUserInfo.userId);
        }
        return sessionUserInfo.userId == null;
    }

    @Override
    public final int hashCode() {
        String str = this.id;
        // Uses a base-31 polynomial in the same field order as equals, and a null field adds 0.
        // Example: if only userId is "a", the result is 97, the hash of "a".
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        str = this.version;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.name;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.locale;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.userId;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final void writeJson(JSONStringer stringer) throws JSONException {
        // key() needs the stringer to be inside an open object, because this method writes members
        // only and never opens or closes one.
        String str = this.id;
        if (str != null) {
            stringer.key("id").value(str);
        }
        str = this.version;
        if (str != null) {
            stringer.key("ver").value(str);
        }
        str = this.name;
        if (str != null) {
            stringer.key("name").value(str);
        }
        str = this.locale;
        if (str != null) {
            stringer.key("locale").value(str);
        }
        str = this.userId;
        if (str != null) {
            stringer.key("userId").value(str);
        }
    }
}

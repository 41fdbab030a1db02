/*
 * Setting subtype with one boolean flag, typed as "boolean" and stored in JSON under "value" next
 * to the base class's fields; equality and hashing extend the base class's results with the flag.
 */
package o;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public final class BooleanSetting extends Setting {
    public boolean value;

    @Override
    public final void fromJson(JSONObject object) throws JSONException {
        super.fromJson(object);
        // Base fields are read first; getBoolean throws JSONException when "value" is absent or
        // not a boolean.
        this.value = object.getBoolean("value");
    }

    @Override
    public final String getType() {
        return "boolean";
    }

    @Override
    public final void toJson(JSONStringer stringer) throws JSONException {
        super.toJson(stringer);
        stringer.key("value").value(this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && this.getClass() == obj.getClass()) {
            if (!super.equals(obj)) {
                return false;
            } else {
                BooleanSetting other = (BooleanSetting)obj;
                boolean same;
                if (this.value == other.value) {
                    same = true;
                } else {
                    same = false;
                }

                return same;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int base = super.hashCode();
        int flag = 0;
        if (this.value) {
            flag = 1;
        }

        // For example a base hash of 10 gives 311 when value is true and 310 when false.
        return base * 31 + flag;
    }
}

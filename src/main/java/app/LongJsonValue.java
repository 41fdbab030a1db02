/*
 * A JsonValue carrying one long under the type name "long", which reads and writes it under the
 * key "value" after the superclass's own fields.
 */
package app;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public final class LongJsonValue extends JsonValue {
    public long value;

    @Override
    public final String getTypeName() {
        return "long";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        return super.equals(other) && value == ((LongJsonValue) other).value;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        long temp = value;
        // Mixes the high and low 32 bits: for value 1L<<32, temp ^ (temp >>> 32) is 0x100000001,
        // which casts to 1.
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public final void readJson(JSONObject data) throws JSONException {
        super.readJson(data);
        // getLong throws JSONException when the key is missing or not a number.
        value = data.getLong("value");
    }

    @Override
    public final void writeJson(JSONStringer stringer) throws JSONException {
        super.writeJson(stringer);
        stringer.key("value").value(value);
    }
}

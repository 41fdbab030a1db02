/*
 * A JsonValue holding one double under the type name "double", which reads and writes it under the
 * key "value" after the superclass has handled its own part.
 */
package app;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public final class DoubleJsonValue extends JsonValue {
    public double value;

    @Override
    public final String getTypeName() {
        return "double";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the bit-based hash below.
        return super.equals(other) && Double.compare(((DoubleJsonValue) other).value, value) == 0;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        long temp = Double.doubleToLongBits(value);
        // Folds the 64 raw bits into 32 by XORing the high half into the low half.
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public final void readJson(JSONObject data) throws JSONException {
        super.readJson(data);
        // getDouble throws JSONException when "value" is missing or not numeric.
        value = data.getDouble("value");
    }

    @Override
    public final void writeJson(JSONStringer stringer) throws JSONException {
        super.writeJson(stringer);
        stringer.key("value").value(value);
    }
}

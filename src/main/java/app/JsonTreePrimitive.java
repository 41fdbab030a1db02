package app;

import com.google.gson.internal.LazilyParsedNumber;

/**
 * JSON string, number or boolean. Numbers compare by value: integral ones as longs, others as doubles.
 */
public final class JsonTreePrimitive extends JsonTreeElement {
    public final Object value;

    public JsonTreePrimitive(Boolean bool) {
        this.value = bool;
    }

    public JsonTreePrimitive(Number number) {
        this.value = number;
    }

    public JsonTreePrimitive(String str) {
        this.value = str;
    }

    @Override
    public Number asNumber() {
        if (this.value instanceof Number) {
            return (Number) this.value;
        }
        if (this.value instanceof String) {
            return new LazilyParsedNumber((String) this.value);
        }
        throw new UnsupportedOperationException("Primitive is neither a number nor a string");
    }

    @Override
    public String asString() {
        return this.value.toString();
    }

    @Override
    public int asInt() {
        return this.value instanceof Number ? asNumber().intValue() : Integer.parseInt(asString());
    }

    @Override
    public long asLong() {
        return this.value instanceof Number ? asNumber().longValue() : Long.parseLong(asString());
    }

    @Override
    public double asDouble() {
        return this.value instanceof Number ? asNumber().doubleValue() : Double.parseDouble(asString());
    }

    private static boolean isIntegral(Object obj) {
        return obj instanceof Long || obj instanceof Integer || obj instanceof Short || obj instanceof Byte
                || obj instanceof java.math.BigInteger;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof JsonTreePrimitive)) {
            return false;
        }
        Object other = ((JsonTreePrimitive) obj).value;
        if (isIntegral(this.value) && isIntegral(other)) {
            return asNumber().longValue() == ((JsonTreePrimitive) obj).asNumber().longValue();
        }
        if (this.value instanceof Number && other instanceof Number) {
            return Double.compare(asNumber().doubleValue(), ((JsonTreePrimitive) obj).asNumber().doubleValue()) == 0;
        }
        return this.value.equals(other);
    }

    @Override
    public int hashCode() {
        if (isIntegral(this.value)) {
            return Double.hashCode(asNumber().doubleValue());
        }
        if (this.value instanceof Number) {
            return Double.hashCode(asNumber().doubleValue());
        }
        return this.value.hashCode();
    }
}

/*
 * Represents a JSON primitive as its value's string form plus a quoted flag; read returns the raw
 * text, and toString passes it through JsonStringOps.onTransact only when quoted.
 */
package o;

public final class JsonLiteral extends JsonPrimitiveValue {
    public final boolean quoted;
    private final String text;

    public JsonLiteral(Object value, boolean quoted) {
        super(null);
        KotlinIntrinsics.read(value, "");
        this.quoted = quoted;
        this.text = value.toString();
    }

    @Override
    public final String read() {
        return this.text;
    }

    @Override
    public final String toString() {
        if (!this.quoted) {
            return this.text;
        }
        StringBuilder sb = new StringBuilder();
        JsonStringOps.onTransact(sb, this.text);
        String result = sb.toString();
        KotlinIntrinsics.onTransact(result, "");
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        JsonLiteral constraintSet = this;
        if (this == obj) {
            return true;
        }
        // Only another JsonLiteral can be equal; it then needs the same flag and text, so
        // JsonLiteral(42, false) equals JsonLiteral("42", false) but not JsonLiteral("42", true).
        if (obj == null || !KotlinIntrinsics.RemoteActionCompatParcelizer(KotlinReflection.onTransact(getClass()), KotlinReflection.onTransact(obj.getClass()))) {
            return false;
        }
        JsonLiteral other = (JsonLiteral) obj;
        if (this.quoted != other.quoted) {
            return false;
        }
        return KotlinIntrinsics.RemoteActionCompatParcelizer((Object) this.text, (Object) other.text);
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields equals compares, keeping equal literals' hashes equal.
        return (Boolean.valueOf(this.quoted).hashCode() * 31) + this.text.hashCode();
    }
}

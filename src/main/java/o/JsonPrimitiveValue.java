package o;

/** kotlinx.serialization's JsonPrimitive: a JSON primitive whose content is read(). */
public abstract class JsonPrimitiveValue {
    public JsonPrimitiveValue(Object marker) {
    }

    public abstract String read();
}

package o;

/** kotlinx.serialization's JsonPrimitive under the shrinker's name: a JSON primitive whose content is read(). */
public abstract class JsonPrimitiveValue {
    public JsonPrimitiveValue(Object marker) {
    }

    public abstract String read();
}

/*
 * Serializes a value of type T to an output generator through the abstract method; subclasses
 * supply that write. The default type-id path writes nothing and instead passes the provider's
 * type for the handled class, plus a message naming that class and this serializer, to
 * provider.onTransact. When asBinder() returns null, that class is the value's runtime class. The
 * other hooks default to this, null or false, and the two-argument read counts only null as empty.
 */
package o;

import app.OutputGenerator;
import app.TypeIdSerializer;

public abstract class JsonValueSerializer<T> {
    public abstract void asBinder(T value, OutputGenerator gen, JsonSerializerProvider provider);

    public void RemoteActionCompatParcelizer(T value, OutputGenerator gen, JsonSerializerProvider provider, TypeIdSerializer typeSer) {
        // A null here means the serializer declares no handled class, so the value's runtime class
        // is used; a null value would throw at getClass.
        Class<?> cls = asBinder();
        if (cls == null) {
            cls = value.getClass();
        }

        String msg = String.format(
            "Type id handling not implemented for type %s (by serializer of type %s)",
            cls.getName(), getClass().getName());
        provider.onTransact(cls == null ? null : provider.asInterface().typeOf(cls), msg);
    }

    public abstract static class read extends JsonValueSerializer<Object> {}

    public JsonValueSerializer<T> read(PropertyNameTransformer filterProvider) { return this; }
    public Class<T> asBinder() { return null; }
    public boolean onTransact() { return false; }

    public boolean read() { return false; }
    public boolean read(JsonSerializerProvider provider, T value) {
        return value == null;
    }

}

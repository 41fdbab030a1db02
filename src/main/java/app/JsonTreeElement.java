/*
 * Base of a JSON tree whose typed accessors fail by default. Each scalar conversion throws
 * UnsupportedOperationException unless a subclass overrides it. asObject and asPrimitive cast only
 * when the element really is that type and throw IllegalStateException otherwise. toString
 * serializes the element leniently through TreeAdapters.ELEMENT.
 */
package app;

import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.io.StringWriter;

public abstract class JsonTreeElement {
    @Deprecated
    public JsonTreeElement() {
    }

    public int asInt() {
        // The message is only the simple class name. For example, asInt on a JsonTreeObject, which
        // does not override it, throws with the message JsonTreeObject.
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public long asLong() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public double asDouble() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public Number asNumber() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public String asString() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public final JsonTreeObject asObject() {
        if (this instanceof JsonTreeObject) {
            return (JsonTreeObject) this;
        }
        StringBuilder stringBuilder = new StringBuilder("Not a JSON Object: ");
        // Appending this calls toString, so the error message contains the element serialized as
        // JSON.
        stringBuilder.append(this);
        throw new IllegalStateException(stringBuilder.toString());
    }

    public final JsonTreePrimitive asPrimitive() {
        if (this instanceof JsonTreePrimitive) {
            return (JsonTreePrimitive) this;
        }
        StringBuilder stringBuilder = new StringBuilder("Not a JSON Primitive: ");
        stringBuilder.append(this);
        throw new IllegalStateException(stringBuilder.toString());
    }

    @Override
    public String toString() {
        try {
            StringWriter stringWriter = new StringWriter();
            JsonWriter jsonTreeWriter = new JsonWriter(stringWriter);
            // Lenient mode lets the writer emit values that strict JSON rejects, such as NaN or
            // infinite numbers, so toString does not fail on them.
            jsonTreeWriter.setLenient(true);
            TreeAdapters.ELEMENT.write(jsonTreeWriter, this);
            return stringWriter.toString();
        } catch (IOException e) {
            // Writing to a StringWriter never raises IOException, so this branch is treated as
            // unreachable.
            throw new AssertionError(e);
        }
    }
}

/*
 * Gson adapter for values declared as Object. Reading turns JSON into strings, numbers from the
 * given ToNumberStrategy, booleans, null, ArrayLists and LinkedTreeMaps. Writing hands each value
 * to the adapter Gson picks for its runtime class. read handles nesting with an explicit stack, so
 * deep input does not deepen the call stack.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.ToNumberPolicy;
import com.google.gson.ToNumberStrategy;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ValueAdapter extends TypeAdapter<Object> {
    private final Gson contextFactory;
    private final ToNumberStrategy valueReader;

    /**
     * Shared factory for the DOUBLE policy; getFactory returns it instead of allocating a new one.
     */
    private static final TypeAdapterFactory factory = new ValueAdapterFactory(ToNumberPolicy.DOUBLE);

    ValueAdapter(Gson contextFactory, ToNumberStrategy valueReader) {
        this.contextFactory = contextFactory;
        this.valueReader = valueReader;
    }

    public static TypeAdapterFactory getFactory(ToNumberStrategy valueReader) {
        if (valueReader == ToNumberPolicy.DOUBLE) {
            return factory;
        }
        return new ValueAdapterFactory(valueReader);
    }

    /**
     * Consumes an opening bracket or brace and returns an empty container to fill; for any other
     * token it consumes nothing and returns null, telling the caller to read a scalar.
     */
    private static Object createContainer(JsonReader reader, JsonToken peek) throws IOException {
        switch (peek) {
            case BEGIN_ARRAY:
                reader.beginArray();
                return new ArrayList();
            case BEGIN_OBJECT:
                reader.beginObject();
                return new LinkedTreeMap();
            default:
                return null;
        }
    }

    /**
     * Reads one non-container value; tokens such as NAME, END_ARRAY or END_DOCUMENT reach the
     * default branch and raise IllegalStateException.
     */
    private Object readScalar(JsonReader reader, JsonToken peek) throws IOException {
        switch (peek) {
            case STRING:
                return reader.nextString();
            case NUMBER:
                return this.valueReader.readNumber(reader);
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            default:
                StringBuilder sb = new StringBuilder();
                sb.append("Unexpected token: ");
                sb.append(peek);
                throw new IllegalStateException(sb.toString());
        }
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        Object popContext;
        JsonToken peek = reader.peek();
        Object createContainer = createContainer(reader, peek);
        if (createContainer == null) {
            return readScalar(reader, peek);
        }
        // Nested containers are tracked on a stack instead of by recursion.
        ArrayDeque arrayDeque = new ArrayDeque();
        while (true) {
            if (reader.hasNext()) {
                // Object entries start with a name; array elements have none, so null is kept but
                // unused.
                if (createContainer instanceof Map) {
                    popContext = reader.nextName();
                } else {
                    popContext = null;
                }
                JsonToken peek2 = reader.peek();
                Object createContainer2 = createContainer(reader, peek2);
                boolean z = createContainer2 != null;
                if (createContainer2 == null) {
                    createContainer2 = readScalar(reader, peek2);
                }
                // The child is attached before descending, so the parent already holds it when
                // popped back.
                if (createContainer instanceof List) {
                    ((List) createContainer).add(createContainer2);
                } else {
                    ((Map) createContainer).put(popContext, createContainer2);
                }
                // A new container becomes current and its parent waits on the stack: for [1,[2]]
                // the outer list is pushed when [2] opens and popped after its bracket closes.
                if (z) {
                    arrayDeque.addLast(createContainer);
                    createContainer = createContainer2;
                }
            } else {
                if (createContainer instanceof List) {
                    reader.endArray();
                } else {
                    reader.endObject();
                }
                // An empty stack means the outermost container has just closed, so it is the
                // result.
                if (arrayDeque.isEmpty()) {
                    return createContainer;
                }
                createContainer = arrayDeque.removeLast();
            }
        }
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        TypeAdapter adapter = this.contextFactory.getAdapter(TypeToken.get(value.getClass()));
        // If the runtime class resolves back to this adapter, as for a plain Object, an empty JSON
        // object is written instead of calling write again.
        if (adapter instanceof ValueAdapter) {
            writer.beginObject();
            writer.endObject();
            return;
        }
        adapter.write(writer, value);
    }
}

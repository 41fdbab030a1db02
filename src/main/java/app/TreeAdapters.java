package app;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.LazilyParsedNumber;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.Map;

/**
 * Reads and writes JSON tree elements over Gson's streams.
 */
final class TreeAdapters {
    static final TypeAdapter<JsonTreeElement> ELEMENT = new TypeAdapter<JsonTreeElement>() {
        @Override
        public JsonTreeElement read(JsonReader in) throws IOException {
            switch (in.peek()) {
                case STRING:
                    return new JsonTreePrimitive(in.nextString());
                case NUMBER:
                    return new JsonTreePrimitive(new LazilyParsedNumber(in.nextString()));
                case BOOLEAN:
                    return new JsonTreePrimitive(in.nextBoolean());
                case NULL:
                    in.nextNull();
                    return JsonTreeNull.INSTANCE;
                case BEGIN_ARRAY:
                    JsonTreeArray array = new JsonTreeArray();
                    in.beginArray();
                    while (in.hasNext()) {
                        array.elements.add(read(in));
                    }
                    in.endArray();
                    return array;
                case BEGIN_OBJECT:
                    JsonTreeObject object = new JsonTreeObject();
                    in.beginObject();
                    while (in.hasNext()) {
                        object.members.put(in.nextName(), read(in));
                    }
                    in.endObject();
                    return object;
                default:
                    throw new IllegalArgumentException();
            }
        }

        @Override
        public void write(JsonWriter out, JsonTreeElement value) throws IOException {
            if (value == null || value instanceof JsonTreeNull) {
                out.nullValue();
            } else if (value instanceof JsonTreePrimitive) {
                Object primitive = ((JsonTreePrimitive) value).value;
                if (primitive instanceof Number) {
                    out.value((Number) primitive);
                } else if (primitive instanceof Boolean) {
                    out.value((Boolean) primitive);
                } else {
                    out.value((String) primitive);
                }
            } else if (value instanceof JsonTreeArray) {
                out.beginArray();
                for (JsonTreeElement element : ((JsonTreeArray) value).elements) {
                    write(out, element);
                }
                out.endArray();
            } else {
                out.beginObject();
                for (Map.Entry<String, JsonTreeElement> entry : value.asObject().members.entrySet()) {
                    out.name(entry.getKey());
                    write(out, entry.getValue());
                }
                out.endObject();
            }
        }
    };
}

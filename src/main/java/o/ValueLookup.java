package o;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.Map;

/** Value table of generated Gson enum adapters: reads a JSON string as the constant id it maps to, -1 for null or an unknown string. */
public final class ValueLookup {
    private final Map<String, Integer> ids;

    public ValueLookup(Map<String, Integer> ids) {
        this.ids = ids;
    }

    public int decode(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return -1;
        }
        Integer id = ids.get(in.nextString());
        return id == null ? -1 : id;
    }
}

package o;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.util.Map;

/** Name table of generated Gson adapters: reads the next JSON name as the field id it maps to, -1 for an unknown name. */
public final class FieldNameReader {
    private final Map<String, Integer> ids;

    public FieldNameReader(Map<String, Integer> ids) {
        this.ids = ids;
    }

    public int readFieldId(JsonReader in) throws IOException {
        Integer id = ids.get(in.nextName());
        return id == null ? -1 : id;
    }
}

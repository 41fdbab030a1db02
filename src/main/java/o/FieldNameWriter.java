package o;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/** Name table of generated Gson adapters: writes the JSON name of a field id. */
public final class FieldNameWriter {
    private final String[] names;

    public FieldNameWriter(String... names) {
        this.names = names;
    }

    public void writeFieldName(JsonWriter out, int id) throws IOException {
        out.name(names[id]);
    }
}

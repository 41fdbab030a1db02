package o;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/** Value table of generated Gson enum adapters: writes the JSON string of a constant id. */
public final class Mapper {
    private final String[] names;

    public Mapper(String... names) {
        this.names = names;
    }

    public void encode(JsonWriter out, int id) throws IOException {
        out.value(names[id]);
    }
}

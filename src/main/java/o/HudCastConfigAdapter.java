/*
 * Gson type adapter that writes and reads a HudCastConfig as a JSON object with two string fields,
 * uid and url. Field names are never literal strings here. On write, the injected FieldNameWriter
 * emits the name for a numeric id. On read, the FieldNameReader maps each incoming name to a
 * numeric id, and the switch dispatches on that id. A JSON null maps to a null config in both
 * directions. The stored Gson instance is not used by either method.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.symbol.zebrahud.HudCastConfig;

import java.io.IOException;

public final class HudCastConfigAdapter extends TypeAdapter implements Codec {
    private final Gson factory;
    private final FieldNameReader intAdapter;
    private final FieldNameWriter tagWriter;

    public HudCastConfigAdapter(Gson reg,
                                FieldNameReader int_adapter,
                                FieldNameWriter tag_writer) {
        this.factory = reg;
        this.intAdapter = int_adapter;
        this.tagWriter = tag_writer;
    }

    @Override
    public final void write(JsonWriter out, Object arg_value) throws IOException {
        if (arg_value == null) {
            out.nullValue();
            return;
        }
        HudCastConfig arg = (HudCastConfig)arg_value;
        FieldNameWriter tagWriter = this.tagWriter;
        out.beginObject();
        {
            String new_variable = arg.getUid();
            // The name for id 52 goes out before the uid value. A null uid passed to
            // JsonWriter.value(String) is written as a JSON null.
            tagWriter.writeFieldName(out, 52);
            out.value(new_variable);
        }
        {
            String new_variable = arg.getUrl();
            tagWriter.writeFieldName(out, 49);
            out.value(new_variable);
        }
        out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        // A null at this position is consumed and returns null rather than an empty config.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        HudCastConfig result = new HudCastConfig();
        FieldNameReader int_adapter = this.intAdapter;

        in.beginObject();
        while (in.hasNext()) {
            // The reader turns the next property name into the id the cases test.
            int pos = int_adapter.readFieldId(in);
            boolean isSet = in.peek() != JsonToken.NULL;
            // Read values continue with the next field; null values are consumed after the switch.
            switch (pos) {
                case 19: {
                    if (isSet) {
                        // A boolean token is kept as its text, so true is stored as "true".
                        // nextString also returns numbers in their string form.
                        String new_variable = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
                        result.setUid(new_variable);
                        continue;
                    } else {
                        result.setUid(null);
                    }
                    break;
                }
                case 40: {
                    if (isSet) {
                        String new_variable = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
                        result.setUrl(new_variable);
                        continue;
                    } else {
                        result.setUrl(null);
                    }
                    break;
                }
                default: {
                    // An unrecognised id skips its whole value, including any nested object or
                    // array, so the reader lands on the next name.
                    in.skipValue();
                    continue;
                }
            }
            // Only the null branch of a known id reaches this line. The setter has already been
            // given null, and consuming the null token keeps hasNext aligned on the next name.
            in.nextNull();
        }
        in.endObject();
        return result;
    }
}

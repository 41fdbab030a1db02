/*
 * Gson TypeAdapter that stores WidgetType values as integer codes, delegating the writing of those
 * integers to a Mapper and their reading to a ValueLookup.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.symbol.zebrahud.WidgetType;

import java.io.IOException;

public final class WidgetConverter
        extends TypeAdapter
        implements Codec {

    private Gson serializer;
    private ValueLookup lookup;
    private Mapper mapper;

    public WidgetConverter (Gson serializer, ValueLookup lookup,
                            Mapper mapper) {
        this.serializer = serializer;
        this.lookup = lookup;
        this.mapper = mapper;
    }

    @Override
    public final void write (JsonWriter output, Object value)
            throws IOException {
        // Null becomes JSON null. Any non-null value other than IMAGE or TEXT is still passed to
        // the mapper, encoded as -1.
        if (value != null) {
            int encodedValue = -1;

            // Compares by identity against the enum constants: IMAGE is written as 47 and TEXT as
            // 48.
            if (value == WidgetType.IMAGE) {
                encodedValue = 47;
            } else {
                if (value == WidgetType.TEXT) {
                    encodedValue = 48;
                }
            }
            mapper.encode(output, encodedValue);
        } else {
            output.nullValue();
        }
    }

    @Override
    public final Object read (JsonReader input) throws IOException {
        Object result;
        int lookupValue = lookup.decode(input);

        // A decoded 52 maps to IMAGE and 36 maps to TEXT; every other number makes read return
        // null.
        switch (lookupValue) {
            default:
                result = null;
                break;
            case 52:
                result = WidgetType.IMAGE;
                break;
            case 36:
                result = WidgetType.TEXT;
                break;
        }

        return result;
    }
}

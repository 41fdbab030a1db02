package o;

import com.symbol.zebrahud.WidgetType;

import java.io.IOException;

public final class WidgetConverter
        extends ListenerBase
        implements Converter {

    private Serializer serializer;
    private Lookup lookup;
    private Mapper mapper;

    public WidgetConverter (Serializer serializer, Lookup lookup,
                            Mapper mapper) {
        this.serializer = serializer;
        this.lookup = lookup;
        this.mapper = mapper;
    }

    @Override
    public final void write (Output output, Object value)
            throws IOException {
        // Values other than IMAGE and TEXT are still written, with the code -1.
        if (value != null) {
            int encodedValue = -1;

            if (value == WidgetType.IMAGE) {
                encodedValue = 47;
            } else {
                if (value == WidgetType.TEXT) {
                    encodedValue = 48;
                }
            }
            mapper.encode(output, encodedValue);
        } else {
            // Null is written as an explicit null marker, not as a code.
            output.writeNull();
        }
    }

    @Override
    public final Object read (Input input) {
        Object result;
        int lookupValue = lookup.decode(input);

        // Codes other than the two matched here give null, so unknown input yields no exception.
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

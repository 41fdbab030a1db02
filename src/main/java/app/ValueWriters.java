package app;

import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

/**
 * The default value writers of the JSON encoder.
 */
final class ValueWriters {
    private ValueWriters() {
    }

    static void writeString(String value, ValueEncoderContext writer) throws IOException {
        writer.add(value);
    }
}

/*
 * Turns an object into bytes by writing it with an ObjectWriter into an in-memory stream, using
 * the encoder maps and the fallback encoder given at construction.
 */
package o;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

public final class ObjectSerializer {
    private final Map encoders;
    private final Map decoders;
    private final Encoder fallback;

    public final byte[] serialize(Object value) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        // A fresh writer is made on each call, so separate calls share only the maps and the
        // fallback.
        try {
            (new ObjectWriter(stream, this.encoders, this.decoders, this.fallback)).write(value);
        } catch (IOException e) {
            // ignored: whatever was written so far is returned
        }

        // If writing fails before any output, the result is an empty array.
        return stream.toByteArray();
    }

    ObjectSerializer(Map encoders, Map decoders, Encoder fallback) {
        this.encoders = encoders;
        this.decoders = decoders;
        this.fallback = fallback;
    }

}

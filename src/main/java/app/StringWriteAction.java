/*
 * Singleton that passes a String value and a Firebase ValueEncoderContext to
 * ValueWriters.writeString.
 */
package app;

import java.io.IOException;

final class StringWriteAction implements IoBiConsumer {
    private static final StringWriteAction INSTANCE = new StringWriteAction();

    @Override
    public final void accept(Object value, Object writer) throws IOException {
        // Throws ClassCastException when value is not a String or writer is not a
        // ValueEncoderContext.
        ValueWriters.writeString((String) value, (com.google.firebase.encoders.ValueEncoderContext) writer);
    }

    public static IoBiConsumer getInstance() {
        return INSTANCE;
    }

    private StringWriteAction() {}
}

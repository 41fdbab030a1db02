/*
 * Singleton converter that returns its input cast to byte[]; null passes through unchanged, and
 * any other type throws ClassCastException.
 */
package app;

public final class ByteArrayConverter implements Converter {
    public static final ByteArrayConverter INSTANCE = new ByteArrayConverter();

    private ByteArrayConverter() {
    }

    @Override
    public final Object convert(Object value) {
        return (byte[]) value;
    }
}

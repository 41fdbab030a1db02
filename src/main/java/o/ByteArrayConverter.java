/*
 * Singleton ValueConverter that returns its input cast to byte[], so a value that is not a byte
 * array fails with ClassCastException.
 */
package o;

public final class ByteArrayConverter implements ValueConverter {
    public static final ByteArrayConverter INSTANCE = new ByteArrayConverter();

    @Override
    public final Object convert(Object in_value) {
        byte[] result = (byte[]) in_value;
        return result;
    }

    private ByteArrayConverter() {}
}

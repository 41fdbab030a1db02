/*
 * Reads one value as a primitive, text, boolean or null, and reaches nested structures by
 * descriptor or through a decoding strategy.
 */
package o;

public interface ValueAccessor {

    StructureReader find(StructureDescriptor descriptor);

    <T> T get(DecodingStrategy<T> queryParameterSpec);

    byte byteValue();

    int intValue();

    short shortValue();

    double doubleValue();

    float floatValue();

    long longValue();

    char charValue();

    String text();

    boolean isEnabled();

    boolean isFlagged();

    Void nullValue();
}

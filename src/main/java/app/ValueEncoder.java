/*
 * Interface for writing values into a kotlinx.serialization format. It has one method per
 * primitive, plus strings and null, group starts that return a CompositeEncoder, and encodeValue
 * for whole objects through a SerializationStrategy. DefaultImpls holds a static helper that
 * chooses between encodeNull and encodeValue from the serializer's descriptor.
 */
package app;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.modules.SerializersModule;
import o.NullChecks;

public interface ValueEncoder {
    void encodeChar(char value);

    void encodeLong(long value);

    SerializersModule getConfig();

    void encodeShort(short value);

    void encodeByte(byte value);

    void encodeFloat(float value);

    void encodeBoolean(boolean value);

    CompositeEncoder beginGroup(SerialDescriptor descriptor, int index);

    CompositeEncoder beginGroup(SerialDescriptor descriptor);

    void encodeNull();

    void encodeDouble(double value);

    void encodeInt(int value);

    void encodeString(String value);

    <T> void encodeValue(SerializationStrategy<? super T> serializer, T value);

    public final class DefaultImpls {
        /**
         * With a non-nullable descriptor, null goes to encodeNull and "x" goes to encodeValue.
         * With a nullable descriptor, both go to encodeValue, so that serializer must accept null.
         */
        public static <T> void encodeNullableValue(final ValueEncoder encoder, final SerializationStrategy<? super T> serializer, final T value) {
            NullChecks.checkNotNull(serializer, "");
            // A null value is written as a null marker unless the serializer's descriptor accepts null.
            if (serializer.getDescriptor().isNullable()) {
                encoder.encodeValue(serializer, value);
            } else if (value == null) {
                encoder.encodeNull();
            } else {
                encoder.encodeValue(serializer, value);
            }
        }
    }
}

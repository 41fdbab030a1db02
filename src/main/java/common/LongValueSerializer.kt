/*
 * Serializes a Long as a primitive LONG under the serial name kotlin.Long by passing it straight
 * to the encoder or decoder; the descriptor is built once and reused on every access.
 */
package common

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

object LongValueSerializer : ValueSerializer<Long> {
    private val primitiveDescriptor: ValueDescriptor =
        PrimitiveSerialDescriptor(
            "kotlin.Long",
            PrimitiveKind.LONG
        )

    override fun deserialize(decoder: ValueDecoder): Long =
        decoder.decodeLong()

    override fun serialize(encoder: ValueEncoder, value: Long) {
        encoder.encodeLong(value)
    }

    override val descriptor: ValueDescriptor get() = primitiveDescriptor
}

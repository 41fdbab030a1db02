/*
 * Serializes a Double as a primitive DOUBLE under the serial name kotlin.Double by passing it
 * straight to the encoder or decoder; the descriptor is built once and reused.
 */
package common

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

object DoubleValueSerializer : ValueSerializer<Double> {
    private val primitiveDescriptor: ValueDescriptor =
        PrimitiveSerialDescriptor("kotlin.Double", PrimitiveKind.DOUBLE)

    override fun deserialize(decoder: ValueDecoder): Double =
        decoder.decodeDouble()

    override fun serialize(encoder: ValueEncoder, value: Double) {
        encoder.encodeDouble(value)
    }

    override val descriptor: ValueDescriptor get() = primitiveDescriptor
}

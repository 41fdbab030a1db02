/*
 * Serializes Kotlin Boolean values by passing them straight to the encoder's and decoder's
 * primitive boolean operations, and describes them with a primitive descriptor.
 */
package o

import kotlinx.serialization.KSerializer as Codec
import kotlinx.serialization.descriptors.PrimitiveKind as ValueKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor as PrimitiveDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor as CodecDescriptor
import kotlinx.serialization.encoding.Decoder as ValueReader
import kotlinx.serialization.encoding.Encoder as ValueWriter

public object BooleanCodec : Codec<Boolean> {

    /**
     * The serial name together with the BOOLEAN kind tells formats to treat the value as a
     * primitive.
     */
    override val descriptor: CodecDescriptor = PrimitiveDescriptor("kotlin.Boolean", ValueKind.BOOLEAN)

    override fun deserialize(link1: ValueReader): Boolean = link1.decodeBoolean()

    override fun serialize(parentY: ValueWriter, result: Boolean) = parentY.encodeBoolean(result)
}

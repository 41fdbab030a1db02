package common

/**
 * Writes and reads a bare long primitive. One descriptor instance serves every call.
 */
object LongValueSerializer : ValueSerializer<Long> {
    private val primitiveDescriptor: ValueDescriptor =
        PrimitiveDescriptor(
            "kotlin.Long",
            PrimitiveType.LongType
        )

    override fun deserialize(decoder: ValueDecoder): Long =
        decoder.decodeLong()

    override fun serialize(encoder: ValueEncoder, value: Long) {
        encoder.encodeLong(value)
    }

    override fun descriptor(): ValueDescriptor = primitiveDescriptor
}

package common

/**
 * Writes and reads a bare double primitive. One descriptor instance serves every call.
 */
object DoubleValueSerializer : ValueSerializer<Double> {
    private val primitiveDescriptor: ValueDescriptor =
        PrimitiveDescriptor("kotlin.Double", PrimitiveType.DoubleType)

    override fun deserialize(decoder: ValueDecoder): Double =
        decoder.decodeDouble()

    override fun serialize(encoder: ValueEncoder, value: Double) {
        encoder.encodeDouble(value)
    }

    override fun descriptor(): ValueDescriptor = primitiveDescriptor
}

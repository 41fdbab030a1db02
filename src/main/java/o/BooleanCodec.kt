package o

/**
 * Stateless object, so one shared instance serves every reader and writer.
 */
public object BooleanCodec : Codec<Boolean> {

    override val descriptor: CodecDescriptor = PrimitiveDescriptor("kotlin.Boolean", ValueKind.BOOLEAN)

    override fun decode(link1: ValueReader): Boolean = link1.decodeBoolean()

    override fun encode(parentY: ValueWriter, result: Boolean) = parentY.encodeBoolean(result)
}

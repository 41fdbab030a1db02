/*
 * Serializes ShortArray values element by element through the composite reader and writer,
 * collecting decoded shorts in a growable ShortArrayBuffer.
 */
package app

public object ShortArraySerializer : PrimitiveArraySerializerBase<Short, ShortArray, ShortArrayBuffer>(ShortElementSerializer) {
    public override fun toBuilder(value: ShortArray): ShortArrayBuffer {
        return ShortArrayBuffer(value)
    }

    /**
     * Grows the buffer to fit one more element, stores the value at position, then advances
     * position. Elements are stored in arrival order, whatever the index is.
     */
    public override fun readElement(composite: CompositeReader, index: Int, builder: ShortArrayBuffer) {
        val value = composite.decodeShortElement(descriptor, index)
        builder.ensureCapacity(builder.position + 1)
        builder.buffer[builder.position++] = value
    }

    /**
     * Writes only the first size elements, each under its position as the index.
     */
    public override fun writeContent(composite: CompositeWriter, collection: ShortArray, size: Int) {
        for (i in 0 until size) {
            composite.encodeShortElement(descriptor, i, collection[i])
        }
    }

    public override fun collectionSize(value: ShortArray): Int {
        return value.size
    }

    public override fun empty(): ShortArray {
        return ShortArray(0)
    }


}

package app

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.listSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

typealias CompositeReader = CompositeDecoder
typealias CompositeWriter = kotlinx.serialization.encoding.CompositeEncoder

/** The serializer of each element of a ShortArray. */
val ShortElementSerializer: KSerializer<Short> = Short.serializer()

/** Serializes a primitive array A of elements E as a list; decoding collects the elements in a builder B. */
@OptIn(ExperimentalSerializationApi::class)
abstract class PrimitiveArraySerializerBase<E, A, B : ArrayBuffer<A>>(element: KSerializer<E>) : KSerializer<A> {
    override val descriptor: SerialDescriptor = listSerialDescriptor(element.descriptor)

    abstract fun toBuilder(value: A): B

    abstract fun readElement(composite: CompositeReader, index: Int, builder: B)

    abstract fun writeContent(composite: CompositeWriter, collection: A, size: Int)

    abstract fun collectionSize(value: A): Int

    abstract fun empty(): A

    override fun serialize(encoder: Encoder, value: A) {
        val size = collectionSize(value)
        val composite = encoder.beginCollection(descriptor, size)
        writeContent(composite, value, size)
        composite.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): A {
        val builder = toBuilder(empty())
        val composite = decoder.beginStructure(descriptor)
        while (true) {
            val index = composite.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            readElement(composite, index, builder)
        }
        composite.endStructure(descriptor)
        return builder.build() as A
    }
}

/** A growing ShortArray: position counts the filled slots, build gives a copy of them. */
class ShortArrayBuffer(array: ShortArray) : ArrayBuffer<ShortArray>() {
    var buffer: ShortArray = array
    var position: Int = array.size

    init {
        ensureCapacity(10)
    }

    override fun position(): Int = position

    override fun ensureCapacity(capacity: Int) {
        if (buffer.size < capacity) buffer = buffer.copyOf(maxOf(capacity, buffer.size * 2))
    }

    override fun build(): Any = buffer.copyOf(position)
}

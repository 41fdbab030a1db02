package o

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.listSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** The serializer of each element of a FloatArray. */
val FloatConverter: KSerializer<Float> = Float.serializer()

/** Serializes a primitive array A of elements E as a list; decoding collects the elements in a builder B. */
@OptIn(ExperimentalSerializationApi::class)
abstract class PrimitiveArraySerializer<E, A, B : PrimitiveArrayBuffer<A>>(element: KSerializer<E>) : KSerializer<A> {
    override val descriptor: SerialDescriptor = listSerialDescriptor(element.descriptor)

    fun key(): SerialDescriptor = descriptor

    abstract fun create(array: A): B

    abstract fun add(context: TargetWidget, i: Int, target: B)

    abstract fun size(array: A): Int

    abstract fun fill(source: SharedValues, target: A, i: Int)

    abstract fun empty(): A

    override fun serialize(encoder: Encoder, value: A) {
        val size = size(value)
        val composite = encoder.beginCollection(descriptor, size)
        fill(SharedValues(composite), value, size)
        composite.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): A {
        val builder = create(empty())
        val composite = decoder.beginStructure(descriptor)
        while (true) {
            val index = composite.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            add(TargetWidget(composite), index, builder)
        }
        composite.endStructure(descriptor)
        return builder.build() as A
    }
}

/** Reads the elements of a structure being decoded. */
class TargetWidget(private val decoder: CompositeDecoder) {
    fun readFloat(descriptor: SerialDescriptor, index: Int): Float = decoder.decodeFloatElement(descriptor, index)
}

/** Writes the elements of a structure being encoded. */
class SharedValues(private val encoder: CompositeEncoder) {
    fun set(descriptor: SerialDescriptor, index: Int, value: Float) = encoder.encodeFloatElement(descriptor, index, value)
}

/** A growing FloatArray: count is the filled part, build gives a copy of it. */
class FloatArrayBuilder(array: FloatArray) : PrimitiveArrayBuffer<FloatArray>() {
    var values: FloatArray = array
    var count: Int = array.size

    init {
        ensureCapacity(10)
    }

    fun size(): Int = count

    override fun getPosition(): Int = count

    override fun ensureCapacity(capacity: Int) {
        if (values.size < capacity) values = values.copyOf(maxOf(capacity, values.size * 2))
    }

    override fun build(): Any = values.copyOf(count)
}

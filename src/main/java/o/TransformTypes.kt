package o

/** Types of o/ListTransformer.java, whose transforms return their argument unchanged. */
interface TransformContext
interface TransformTarget<T>
/** Writes one property of a bean: as a field of its object, or as an element of its array. */
interface getLauncher {
    fun getName(): String

    fun writeField(bean: Any?, gen: app.OutputGenerator, provider: JsonSerializerProvider)

    fun writeElement(bean: Any?, gen: app.OutputGenerator, provider: JsonSerializerProvider)

    /** The same writer under the name the transformer gives. */
    fun rename(transformer: PropertyNameTransformer): getLauncher
}

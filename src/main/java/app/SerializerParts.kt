package app

/** A generator writing XML: the name, attribute, masked and required settings apply to the next value it writes. */
abstract class XmlOutputGenerator : o.Output {
    @JvmField var nextName: javax.xml.namespace.QName? = null
    @JvmField var nextIsAttribute = false
    @JvmField var nextIsMasked = false
    @JvmField var nextRequired = false

    open fun setNextIsAttribute(value: Boolean) {
        nextIsAttribute = value
    }
}

/** The XML settings of one property, kept in its settings under XmlBeanWriterBase.XML_INFO_KEY. */
class XmlInfo(@JvmField val attribute: Boolean, @JvmField val masked: Boolean, @JvmField val namespace: String?, @JvmField val required: Boolean)

/** Writes one named property of a bean; settings holds extra per-property values by key. */
abstract class BeanPropertyFiller : o.PropertyWriter() {
    @JvmField var settings: Map<String, Any?>? = null

    abstract fun getName(): String
}

/** Decides whether, and how, a property is written (the filter a bean's filter id names). */
interface FieldFilter {
    fun writeProperty(bean: Any?, gen: OutputGenerator, prov: o.WriteContext, prop: BeanPropertyFiller)
}

/** Writes the entries of a bean's any-getter map after its properties. */
interface AnyGetterWriter {
    fun writeAll(bean: Any?, gen: OutputGenerator, prov: o.WriteContext)
}

/** A failure while writing a value, with the path of beans and property names that led to it. */
class WriteException(gen: OutputGenerator?, message: String, cause: Throwable?) : o.GenerationException(message, gen) {
    class Reference(@JvmField val bean: Any?, @JvmField val name: String)

    private val path = java.util.LinkedList<Reference>()

    init {
        if (cause != null) initCause(cause)
    }

    fun prependPath(reference: Reference) {
        path.addFirst(reference)
    }

    override val message: String?
        get() = if (path.isEmpty()) super.message else super.message + path.joinToString("->", " (through reference chain: ", ")") { "${it.bean?.javaClass?.name}[\"${it.name}\"]" }
}

/** Writes a bean's properties as the fields of an object; each copy constructor changes one setting. */
abstract class BeanWriterBase private constructor(
    @JvmField protected val properties: Array<BeanPropertyFiller>,
    @JvmField protected val filteredProperties: Array<BeanPropertyFiller?>?,
    @JvmField protected val identityWriter: o.ObjectIdWriter?,
    @JvmField protected val filterId: Any?,
    @JvmField protected val anyGetter: AnyGetterWriter?
) {
    protected constructor(from: BeanWriterBase) : this(from, from.identityWriter, from.filterId)

    protected constructor(from: BeanWriterBase, identityWriter: o.ObjectIdWriter?) : this(from, identityWriter, from.filterId)

    protected constructor(from: BeanWriterBase, identityWriter: o.ObjectIdWriter?, filterId: Any?) :
        this(from.properties, from.filteredProperties, identityWriter, filterId, from.anyGetter)

    /** Leaves out the properties named in ignored, from both lists alike. */
    protected constructor(from: BeanWriterBase, ignored: Set<String>) : this(
        from.properties.filter { it.getName() !in ignored }.toTypedArray(),
        from.filteredProperties?.filterIndexed { i, _ -> from.properties[i].getName() !in ignored }?.toTypedArray(),
        from.identityWriter, from.filterId, from.anyGetter)

    /** Renames every property through the transform, as unwrapped beans are. */
    protected constructor(from: BeanWriterBase, transform: o.Transform) : this(
        Array(from.properties.size) { from.properties[it].transformed(transform) as BeanPropertyFiller },
        from.filteredProperties?.map { it?.transformed(transform) as BeanPropertyFiller? }?.toTypedArray(),
        from.identityWriter, from.filterId, from.anyGetter)

    /** The view's properties when a view is active and the bean has them, else all properties. */
    private fun propertiesFor(prov: o.WriteContext): Array<out BeanPropertyFiller?> =
        if (filteredProperties == null || prov.activeClass == null) properties else filteredProperties

    open fun writeFields(bean: Any?, gen: OutputGenerator, prov: o.WriteContext) {
        val props = propertiesFor(prov)
        var i = 0
        try {
            while (i < props.size) {
                props[i]?.writeField(bean, gen as o.Output, prov)
                i++
            }
            anyGetter?.writeAll(bean, gen, prov)
        } catch (e: Exception) {
            reportFailure(prov, e, bean, if (i == props.size) "[anySetter]" else props[i]!!.getName())
        }
    }

    /** Writes each property through the filter the filter id names; without one, as writeFields does. */
    open fun writeFieldsFiltered(bean: Any?, gen: OutputGenerator, prov: o.WriteContext) {
        val filter = findFilter(prov, filterId)
        if (filter == null) {
            writeFields(bean, gen, prov)
            return
        }
        val props = propertiesFor(prov)
        var i = 0
        try {
            while (i < props.size) {
                props[i]?.let { filter.writeProperty(bean, gen, prov, it) }
                i++
            }
            anyGetter?.writeAll(bean, gen, prov)
        } catch (e: Exception) {
            reportFailure(prov, e, bean, if (i == props.size) "[anySetter]" else props[i]!!.getName())
        }
    }

    protected fun findFilter(prov: o.WriteContext, filterId: Any?): FieldFilter? = prov.filters[filterId]

    /** Throws the failure with the bean and property name added to its path. */
    protected fun reportFailure(prov: o.WriteContext, e: Throwable, bean: Any?, name: String) {
        val failure = e as? WriteException ?: WriteException(null, e.message ?: e.toString(), e)
        failure.prependPath(WriteException.Reference(bean, name))
        throw failure
    }

    /** Whether attribute mode may stay on after the attribute properties; a plain bean writer never keeps it. */
    protected open fun keepsAttributeMode(): Boolean = false

    /** Writes the bean as an object wrapped in its type id. */
    open fun writeWithType(bean: Any?, gen: OutputGenerator, prov: o.WriteContext, typeSer: TypeIdSerializer) {
        if (identityWriter != null) {
            writeWithIdentity(bean, gen, prov, typeSer)
            return
        }
        val typeId = typeSer.writePrefix(gen, typeSer.createTypeId(bean, ValueShape.START_OBJECT))
        gen.setCurrentValue(bean)
        if (filterId != null) writeFieldsFiltered(bean, gen, prov) else writeFields(bean, gen, prov)
        typeSer.writeSuffix(gen, typeId)
    }

    /** A bean met before is written as its id; the first time it gets the next id and is written in full. */
    protected fun writeWithIdentity(bean: Any?, gen: OutputGenerator, prov: o.WriteContext, typeSer: TypeIdSerializer) {
        val state = prov.objectIds.getOrPut(bean) { o.WritableObjectId(null).also { it.id = prov.objectIds.size + 1 } }
        if (!state.writeReference(gen, prov, identityWriter!!)) {
            writeIdentity(bean, gen, prov, typeSer, state)
        }
    }

    /** Writes the bean in full with its id as the first field, inside its type id. */
    open fun writeIdentity(bean: Any?, gen: OutputGenerator, prov: o.WriteContext, typeSer: TypeIdSerializer, w: o.WritableObjectId) {
        val typeId = typeSer.writePrefix(gen, typeSer.createTypeId(bean, ValueShape.START_OBJECT))
        w.writeDefinition(gen, prov, identityWriter!!)
        if (filterId != null) writeFieldsFiltered(bean, gen, prov) else writeFields(bean, gen, prov)
        typeSer.writeSuffix(gen, typeId)
    }
}

package o

import app.OutputGenerator

/** What a bean serializer is built with besides its properties. */
class BeanSerializerBuilder(@JvmField val objectIdWriter: ObjectIdWriter?, @JvmField val anyGetter: getLauncher?, @JvmField val filterId: Any?)

/** Writes, or leaves out, one property of a bean (the filter a bean serializer's filter id names). */
interface PropertyFilter {
    fun writeProperty(bean: Any?, gen: OutputGenerator, provider: JsonSerializerProvider, prop: getLauncher)
}

/**
 * Base of bean serializers: the bean's properties (all, and those of the active view), its object-id
 * writer (asInterface), any-getter (read) and filter id (write). Each copy constructor changes one of them.
 */
abstract class build private constructor(
    @JvmField protected val type: ResolvedJavaType?,
    @JvmField protected val properties: Array<getLauncher?>,
    @JvmField protected val filteredProperties: Array<getLauncher?>?,
    @JvmField protected val asInterface: ObjectIdWriter?,
    @JvmField protected val read: getLauncher?,
    @JvmField val write: Any?
) : JsonValueSerializer<Any>() {
    protected constructor(type: ResolvedJavaType?, builder: BeanSerializerBuilder?, properties: Array<getLauncher?>, filteredProperties: Array<getLauncher?>?) :
        this(type, properties, filteredProperties, builder?.objectIdWriter, builder?.anyGetter, builder?.filterId)

    protected constructor(src: build, objectIdWriter: ObjectIdWriter?, filterId: Any?) :
        this(src.type, src.properties, src.filteredProperties, objectIdWriter, src.read, filterId)

    /** Leaves out the properties named in ignored, from both lists alike. */
    protected constructor(src: build, ignored: Set<String>) : this(src.type,
        src.properties.filter { it?.getName() !in ignored }.toTypedArray(),
        src.filteredProperties?.filterIndexed { i, _ -> src.properties[i]?.getName() !in ignored }?.toTypedArray(),
        src.asInterface, src.read, src.write)

    /** Renames every property through the transformer. */
    protected constructor(src: build, transformer: PropertyNameTransformer) : this(src.type,
        src.properties.map { it?.rename(transformer) }.toTypedArray(),
        src.filteredProperties?.map { it?.rename(transformer) }?.toTypedArray(),
        src.asInterface, src.read, src.write)

    companion object {
        /** No properties. */
        @JvmField
        val defaultLaunchers = arrayOf<getLauncher?>()
    }

    abstract fun onTransact(objectIdWriter: ObjectIdWriter?): build

    abstract fun onTransact(filterId: Any?): build

    abstract fun onTransact(ignored: Set<String>): build

    /** The serializer writing the bean as an array of its property values. */
    abstract fun asInterface(): build

    @Suppress("UNCHECKED_CAST")
    override fun asBinder(): Class<Any>? = type?.onConnectionSuspended() as Class<Any>?

    private fun propertiesFor(provider: JsonSerializerProvider): Array<getLauncher?> =
        if (filteredProperties != null && provider.getActiveView() != null) filteredProperties else properties

    /** Writes each property as a field, then the any-getter's entries. */
    protected fun read(bean: Any?, gen: OutputGenerator, provider: JsonSerializerProvider) {
        for (prop in propertiesFor(provider)) {
            prop?.writeField(bean, gen, provider)
        }
        read?.writeField(bean, gen, provider)
    }

    /** Writes each property through the filter the filter id names; without one, as read does. */
    protected fun RemoteActionCompatParcelizer(bean: Any?, gen: OutputGenerator, provider: JsonSerializerProvider) {
        val filter = provider.findFilter(write)
        if (filter == null) {
            read(bean, gen, provider)
            return
        }
        for (prop in propertiesFor(provider)) {
            prop?.let { filter.writeProperty(bean, gen, provider, it) }
        }
        read?.writeField(bean, gen, provider)
    }

    /** A bean met before is written as its id; the first time, in full with its id (inside an object when startEndObject). */
    protected fun RemoteActionCompatParcelizer(bean: Any?, gen: OutputGenerator, provider: JsonSerializerProvider, startEndObject: Boolean) {
        val objectIdWriter = asInterface!!
        val id = provider.findObjectId(bean)
        if (id.writeReference(gen, provider, objectIdWriter)) {
            return
        }
        if (startEndObject) {
            gen.beginObject(bean)
        }
        id.writeDefinition(gen, provider, objectIdWriter)
        if (write != null) RemoteActionCompatParcelizer(bean, gen, provider) else read(bean, gen, provider)
        if (startEndObject) {
            gen.endObject()
        }
    }
}

/** Writes a bean's fields into the object already open, names passed through the transformer. */
class getFlagsMask : build {
    private val transformer: PropertyNameTransformer

    constructor(src: build, transformer: PropertyNameTransformer) : super(src, transformer) {
        this.transformer = transformer
    }

    private constructor(src: getFlagsMask, objectIdWriter: ObjectIdWriter?, filterId: Any?) : super(src, objectIdWriter, filterId) {
        transformer = src.transformer
    }

    private constructor(src: getFlagsMask, ignored: Set<String>) : super(src, ignored) {
        transformer = src.transformer
    }

    override fun read(filterProvider: PropertyNameTransformer?): JsonValueSerializer<Any> = getFlagsMask(this, filterProvider!!)

    override fun onTransact(objectIdWriter: ObjectIdWriter?): build = getFlagsMask(this, objectIdWriter, write)

    override fun onTransact(filterId: Any?): build = getFlagsMask(this, asInterface, filterId)

    override fun onTransact(ignored: Set<String>): build = getFlagsMask(this, ignored)

    /** Unwrapped fields have no array form. */
    override fun asInterface(): build = this

    override fun asBinder(value: Any?, gen: OutputGenerator, provider: JsonSerializerProvider) {
        gen.setCurrentValue(value)
        when {
            asInterface != null -> RemoteActionCompatParcelizer(value, gen, provider, false)
            write != null -> RemoteActionCompatParcelizer(value, gen, provider)
            else -> read(value, gen, provider)
        }
    }
}

/** Writes a bean as an array of its property values, in property order; other forms go to the plain serializer. */
class onRestoreInstanceState : build {
    private val plain: build

    constructor(src: build) : super(src, null as ObjectIdWriter?, src.write) {
        plain = src
    }

    private constructor(src: onRestoreInstanceState, ignored: Set<String>) : super(src, ignored) {
        plain = src.plain
    }

    override fun read(filterProvider: PropertyNameTransformer?): JsonValueSerializer<Any> = plain.read(filterProvider)

    override fun onTransact(objectIdWriter: ObjectIdWriter?): build = plain.onTransact(objectIdWriter)

    override fun onTransact(filterId: Any?): build = plain.onTransact(filterId)

    override fun onTransact(ignored: Set<String>): build = onRestoreInstanceState(this, ignored)

    override fun asInterface(): build = this

    override fun asBinder(value: Any?, gen: OutputGenerator, provider: JsonSerializerProvider) {
        gen.beginArray()
        gen.setCurrentValue(value)
        for (prop in filteredProperties?.takeIf { provider.getActiveView() != null } ?: properties) {
            prop?.writeElement(value, gen, provider)
        }
        gen.endArray()
    }
}

/** A property as serializers see it: its metadata, format and inclusion, and the member it is read through. */
interface onStateChanged {
    fun asInterface(): com.fasterxml.jackson.databind.PropertyMetadata

    fun asBinder(callbacks: hasEnabledCallbacks<*>, cls: Class<*>): com.fasterxml.jackson.annotation.JsonFormat.Value?

    fun asInterface(callbacks: hasEnabledCallbacks<*>, cls: Class<*>): com.fasterxml.jackson.annotation.JsonInclude.Value?

    /** The member the property is read through, null when it has none. */
    fun RemoteActionCompatParcelizer(): com.fasterxml.jackson.databind.introspect.AnnotatedMember?

    companion object {
        /** The format of a property with no format settings. */
        @JvmField
        val read_4: com.fasterxml.jackson.annotation.JsonFormat.Value = com.fasterxml.jackson.annotation.JsonFormat.Value.empty()
    }
}

/** A mapper's settings: default format and inclusions by type, and its annotation reader. */
interface hasEnabledCallbacks<T> {
    fun read(cls: Class<*>): com.fasterxml.jackson.annotation.JsonFormat.Value?

    fun asInterface(): AnnotationIntrospector?

    fun asInterface(cls: Class<*>): com.fasterxml.jackson.annotation.JsonInclude.Value?

    fun asBinder(baseType: Class<*>, propertyType: Class<*>): com.fasterxml.jackson.annotation.JsonInclude.Value?
}

/** Finds what is known of a type's bean: its class annotations, or its properties for serialization. */
abstract class ClassIntrospector {
    /** Supplies the mix-in classes whose annotations count as a type's own. */
    interface RemoteActionCompatParcelizer

    abstract fun RemoteActionCompatParcelizer(callbacks: hasEnabledCallbacks<*>?, type: ResolvedJavaType, resolver: RemoteActionCompatParcelizer?): BeanDescription

    abstract fun asBinder(config: m5, type: ResolvedJavaType, resolver: RemoteActionCompatParcelizer?): BeanDescription
}

/** What is known of a bean type. */
abstract class BeanDescription

/** The settings of serialization; they also supply the mix-ins. */
interface m5 : hasEnabledCallbacks<m5>, ClassIntrospector.RemoteActionCompatParcelizer

/** A class's annotation information, read with the given mix-ins. */
class AnnotatedClass(@JvmField val type: Class<*>, @JvmField val mixIns: ClassIntrospector.RemoteActionCompatParcelizer?)

/** Builds a class's annotation information. */
object emit {
    /** For a JDK class, which no mix-ins apply to. */
    @JvmStatic
    fun onTransact(cls: Class<*>) = AnnotatedClass(cls, null)

    @JvmStatic
    fun asBinder(config: hasEnabledCallbacks<*>?, type: ResolvedJavaType, mixIns: ClassIntrospector.RemoteActionCompatParcelizer?) =
        AnnotatedClass(type.onConnectionSuspended(), mixIns)
}

/** The properties of a type, collected (for serialization when forSerialization) with the given mutator prefix. */
class POJOPropertiesCollector(
    @JvmField val config: m5,
    @JvmField val forSerialization: Boolean,
    @JvmField val type: ResolvedJavaType,
    @JvmField val classInfo: AnnotatedClass,
    @JvmField val mutatorPrefix: String
)

/** A bean description: a type with its class information, or the properties collected for serialization. */
class onViewDetachedFromWindow private constructor(
    @JvmField val config: hasEnabledCallbacks<*>?,
    @JvmField val type: ResolvedJavaType,
    @JvmField val classInfo: AnnotatedClass,
    @JvmField val properties: POJOPropertiesCollector?
) : BeanDescription() {
    companion object {
        @JvmStatic
        fun asInterface(config: hasEnabledCallbacks<*>?, type: ResolvedJavaType, classInfo: AnnotatedClass) =
            onViewDetachedFromWindow(config, type, classInfo, null)

        @JvmStatic
        fun RemoteActionCompatParcelizer(properties: POJOPropertiesCollector) =
            onViewDetachedFromWindow(properties.config, properties.type, properties.classInfo, properties)
    }
}

/** Types made straight from a class, with nothing resolved: no type parameters, no supertypes but itself. */
object RawClassTypes {
    @JvmStatic
    fun read(cls: Class<*>): ResolvedJavaType = object : ResolvedJavaType {
        override fun findSupertype(type: Class<*>?): ResolvedJavaType? = if (type == cls) this else null

        override fun typeParameterCount() = 0

        override fun typeParameter(index: Int): ResolvedJavaType? = null

        override fun MediaBrowserCompatMediaItem(): ResolvedJavaType? = null

        /** Appends the class's type signature, e.g. Ljava/lang/String; or Z. */
        override fun RemoteActionCompatParcelizer(sb: StringBuilder): StringBuilder =
            sb.append(java.lang.invoke.MethodType.methodType(cls).toMethodDescriptorString().substring(2))

        override fun onConnectionSuspended(): Class<*> = cls

        override fun MediaDescriptionCompat() = false
    }
}

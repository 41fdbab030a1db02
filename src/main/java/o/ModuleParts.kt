package o

/** What o/JaxbAnnotationModule.java registers first or last: built over the setup's type factory. */
class ModuleExtension(@JvmField val factory: com.fasterxml.jackson.databind.type.TypeFactory?)

/** Changes values as a module's serializers are built (o/ModuleBase.java's Listener.addModifier). */
interface ValueModifier

/** The owner a module is registered with (o/ModuleBase.java's Listener.getOwner). */
interface ModuleOwner

/** Field types of o/SimpleModule.java, each a table or setting the module holds. */
interface ModifierSet
interface ModuleObserver
interface ValueSerializerTable
interface SerializerTable
interface DeserializerTable
interface KeySerializerTable
interface ResolverConfig
interface TypeResolverConfig

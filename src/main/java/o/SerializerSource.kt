package o

/** Where a module's serializers are looked up (o/ModuleMappings.java implements it). */
interface SerializerSource

/** A serializer of values of type T. */
interface Serializer<T>

/** The key of a type in a module's serializer map. */
class TypeKey

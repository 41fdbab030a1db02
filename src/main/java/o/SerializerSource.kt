package o

/** Where a module's serializers are looked up (o/ModuleMappings.java implements it). */
interface SerializerSource

/** A serializer of values of type T. */
interface Serializer<T>

package o

/** Where a module's serializers are looked up (o/SimpleSerializers.java implements it). */
interface SerializerSource

/** A serializer of values of type T. */
interface Serializer<T>

package o

import com.fasterxml.jackson.databind.AbstractTypeResolver
import com.fasterxml.jackson.databind.deser.BeanDeserializerModifier
import com.fasterxml.jackson.databind.deser.Deserializers
import com.fasterxml.jackson.databind.deser.KeyDeserializers
import com.fasterxml.jackson.databind.deser.ValueInstantiators
import java.io.Serializable

/** A deserializer factory: each call returns a factory with one more source or modifier; the receiver is never changed. */
abstract class DeserializerFactory {
    abstract fun asBinder(invoked: Deserializers?): DeserializerFactory

    abstract fun asInterface(state: BeanDeserializerModifier?): DeserializerFactory
}

/** The factory's settings: deserializer sources, key sources, modifiers, type resolvers and instantiators. */
class DeserializerSettings(
    @JvmField val asBinder: Array<Deserializers>,
    @JvmField val onTransact: Array<KeyDeserializers>,
    @JvmField val read: Array<BeanDeserializerModifier>,
    @JvmField val asInterface: Array<AbstractTypeResolver>,
    @JvmField val RemoteActionCompatParcelizer: Array<ValueInstantiators>
) : Serializable {
    constructor() : this(arrayOf(), arrayOf(), arrayOf(), arrayOf(), arrayOf())
}

/** A link of a chain of factories: the factory it holds and the link before it (null for the first). */
abstract class DeserializationContext : Serializable {
    @JvmField val factory: DeserializerFactory?
    @JvmField val previous: DeserializationContext?

    constructor(factory: DeserializerFactory?, previous: DeserializationContext?) {
        this.factory = factory
        this.previous = previous
    }

    constructor(previous: DeserializationContext?, factory: DeserializerFactory?) : this(factory, previous)
}

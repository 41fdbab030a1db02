package o

/** Handles values of the classes it is bound to (o/TypeBindingRegistry.java). */
abstract class TypeHandler

/** The handler for classes with no binding of their own. */
object DefaultTypeHandler : TypeHandler()

interface TypeBindingBuilder {
    fun register(type: Class<*>, handler: TypeHandler): TypeBindingBuilder
}

/** The built class-to-handler bindings, their cache and the fallback handler. */
class TypeBindings(val bindings: Map<*, *>, val cache: Map<*, *>, val fallback: TypeHandler)

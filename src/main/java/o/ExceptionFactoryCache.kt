package o

/** Finds, for an exception class, the function that makes a copy of an exception of it around a cause. */
abstract class ExceptionFactoryCache {
    abstract fun factoryFor(exceptionClass: Class<out Throwable>): (Throwable) -> Throwable
}

/** Builds the copying function from the exception class's constructors. */
object ExceptionFactories {
    /**
     * Takes the first of (String, Throwable), (Throwable), (String) and () that the class declares;
     * the copy has the cause's message and the cause. Without one of them the cause itself is returned.
     */
    fun createFactory(exceptionClass: Class<out Throwable>): (Throwable) -> Throwable {
        val ctors = exceptionClass.constructors
        ctors.firstOrNull { it.parameterTypes.contentEquals(arrayOf(String::class.java, Throwable::class.java)) }
            ?.let { c -> return { e -> c.newInstance(e.message, e) as Throwable } }
        ctors.firstOrNull { it.parameterTypes.contentEquals(arrayOf(Throwable::class.java)) }
            ?.let { c -> return { e -> c.newInstance(e) as Throwable } }
        ctors.firstOrNull { it.parameterTypes.contentEquals(arrayOf(String::class.java)) }
            ?.let { c -> return { e -> (c.newInstance(e.message) as Throwable).also { it.initCause(e) } } }
        ctors.firstOrNull { it.parameterTypes.isEmpty() }
            ?.let { c -> return { e -> (c.newInstance() as Throwable).also { it.initCause(e) } } }
        return { e -> e }
    }
}

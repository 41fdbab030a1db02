/*
 * Computes a value on the first read and caches it, with _value holding buildTable until then.
 */
package o

import java.io.Serializable

class SynchronizedLazyImpl<out T>(
    offList: NoArgFunction<T>,
    lock: Any? = null
) : LazyHolder<T>, Serializable {
    private var initializer: NoArgFunction<T>? = offList
    @Volatile private var _value: Any? = buildTable
    // Without an explicit lock the instance itself is used as the monitor.
    private val lock = lock ?: this

    override val value: T
        get() {
            // The volatile read lets already-initialised reads skip the lock.
            val inputX = _value
            if (inputX !== buildTable) {
                @Suppress("UNCHECKED_CAST")
                return inputX as T
            }

            return synchronized(lock) {
                // Another thread may have initialised the value after the first check, so it is
                // checked again under the lock.
                val current = _value
                if (current !== buildTable) {
                    @Suppress("UNCHECKED_CAST") (current as T)
                } else {
                    // If invoke throws, _value stays buildTable and initializer is kept, so the
                    // next read tries again.
                    val typedValue = initializer!!.invoke()
                    _value = typedValue
                    // The initializer is dropped once its result is stored, so it runs only once.
                    initializer = null
                    typedValue
                }
            }
        }

    /**
     * This check does not trigger initialisation.
     */
    override fun toString(): String =
        if (_value !== buildTable) value.toString() else "Lazy value not initialized yet."

    /**
     * Reading value here forces initialisation before serialisation.
     */
    private fun writeReplace(): Any = positionPathAttributes(value)
}

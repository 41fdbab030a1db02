package common

/** A value swapped atomically. */
interface AtomicValue<T> {
    val value: T
    fun compareAndSet(expected: T, update: T): Boolean
}

open class DefaultAtomicValue<T>(initial: T) : AtomicValue<T> {
    private val ref = java.util.concurrent.atomic.AtomicReference(initial)
    override val value: T get() = ref.get()
    override fun compareAndSet(expected: T, update: T): Boolean = ref.compareAndSet(expected, update)
}

package o

/** A cell read with get and changed only by compareAndSet, which sets value when the cell still equals expected. */
interface Link<T> {
    fun get(): T
    fun compareAndSet(expected: T, value: T): Boolean
}

/** A Link that can be changed after it was made. */
interface MutableLink<T> : Link<T>

object Links {
    /** A link over a CompareAndSetHolder; initial is the value it was made with. */
    class LinkNode<T>(value: T, @Suppress("unused") val initial: T) : MutableLink<T> {
        private val cell = CompareAndSetHolder(value)
        override fun get(): T = cell.get()
        override fun compareAndSet(expected: T, value: T): Boolean = cell.compareAndSet(expected, value)
    }
}

/** Adds one to the count in link and returns the new count. */
fun incrementAndGet(link: Link<Int>): Int {
    while (true) {
        val value = link.get()
        if (link.compareAndSet(value, value + 1)) return value + 1
    }
}

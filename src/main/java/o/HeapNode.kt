package o

/** An element of a BinaryHeap: the heap holding it and its index there (-1 when in none). */
interface HeapNode {
    fun heap(): BinaryHeap<*>?

    fun setHeap(heap: BinaryHeap<*>?)

    fun index(): Int

    fun setIndex(index: Int)
}

/** The copies' debug-assertion hook; the conditions it checked are not kept, so it checks nothing. */
object DebugChecks {
    @JvmStatic
    fun check() {
    }

    @JvmStatic
    fun run() {
    }
}

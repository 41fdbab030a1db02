package o

/** Views queued for reuse. */
interface ViewQueue {
    fun size(): Int
}

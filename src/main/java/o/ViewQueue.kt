package o

/** Views queued for reuse. */
interface ViewQueue {
    fun size(): Int
    /** Takes the first queued view. */
    fun pop(): Any
}

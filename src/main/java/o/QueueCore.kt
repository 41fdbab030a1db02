package o

/**
 * One fixed-size core of a LockFreeTaskQueue (kotlinx's LockFreeTaskQueueCore): add answers 0 (added),
 * 1 (full or frozen: go on to nextCore) or 2 (closed); poll answers RETRY once the core is frozen.
 */
class QueueCore<E : Any>(private val capacity: Int, singleConsumer: Boolean) {
    private val items = ArrayDeque<E>(capacity)
    private var frozen = false
    private var closed = false
    val size: Int @Synchronized get() = items.size

    @Synchronized fun close(): Boolean {
        if (!frozen) closed = true
        return closed
    }

    @Synchronized fun add(element: E): Int = when {
        closed -> 2
        frozen || items.size == capacity -> { frozen = true; 1 }
        else -> { items.addLast(element); 0 }
    }

    @Synchronized fun poll(): Any? = if (frozen) RETRY else items.removeFirstOrNull()

    /** Freezes this core and returns the items it holds. */
    @Synchronized fun captureState(): List<E> {
        frozen = true
        return items.toList()
    }

    /** A core twice as large that holds the captured items. */
    fun nextCore(state: List<E>): QueueCore<E> =
        QueueCore<E>(capacity * 2, false).also { next -> state.forEach { next.add(it) } }

    companion object {
        @JvmField val RETRY = Any()
    }
}

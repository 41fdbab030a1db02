/*
 * Forwards adds, removals, closing and size to a replaceable core held in an atomic reference.
 * When the current core cannot finish an operation, the caller swaps in
 * cur.nextCore(cur.captureState()) by compareAndSet, then loops and retries on whichever core is
 * now current.
 */
package o

import kotlinx.atomicfu.atomic
import kotlinx.atomicfu.loop

open class LockFreeTaskQueue<E: Any>() {
    private val _cur = atomic<QueueCore<E>>(QueueCore(8, false))
    val size: Int get() = _cur.value.size
    fun close(): Unit = _cur.loop { cur ->
        if (cur.close()) return
        // A failed compareAndSet means another thread already replaced this core, so the loop just
        // rereads the new one.
        _cur.compareAndSet(cur, cur.nextCore(cur.captureState()))
    }
    // 0: added, 1: retry on the next core, 2: rejected
    fun addLast(element: E): Boolean = _cur.loop { cur ->
        when (cur.add(element)) {
            0 -> return true
            1 -> _cur.compareAndSet(cur, cur.nextCore(cur.captureState()))
            2 -> return false
        }
    }
    fun removeFirst(): E? = _cur.loop { cur ->
        val result = cur.poll()
        if (result !== QueueCore.RETRY) {
            @Suppress("UNCHECKED_CAST")
            return result as E?
        }
        _cur.compareAndSet(cur, cur.nextCore(cur.captureState()))
    }
}

/*
 * Keeps a binary min-heap in an array whose elements record their own slot, so an element can be
 * removed without searching for it. The public peek, poll and remove lock on the heap, but
 * removeAt and siftUp take no lock themselves. Removal moves the last element into the freed slot
 * and sifts it up or down, and swap keeps each element's stored index equal to its array position.
 */
package o

open class BinaryHeap<T> where T : HeapNode, T : Comparable<T> {
    @JvmField
    var items: Array<T?>? = null

    @Volatile
    @JvmField
    var _size: Int = 0

    /**
     * Reads slot 0 without checking _size, and the last removal clears that slot to null.
     */
    fun peek(): T? {
        synchronized(this) {
            return items?.get(0)
        }
    }

    fun poll(): T? {
        synchronized(this) {
            return if (_size > 0) removeAt(0) else null
        }
    }

    /**
     * Trusts the element's stored index, so the element must currently sit in this heap's array at
     * that index.
     */
    fun remove(element: T): Boolean {
        synchronized(this) {
            if (element.heap() != null) {
                val index = element.index()
                DebugChecks.check()
                removeAt(index = index)
                return true
            }
            return false
        }
    }

    /**
     * Example: with _size 5, removeAt(1) drops _size to 4 and swaps slots 1 and 4. If the moved
     * element is smaller than its parent in slot 0, it is sifted up. Otherwise it is sifted down.
     */
    fun removeAt(index: Int): T {
        DebugChecks.check()
        val items = items!!
        _size--
        if (index < _size) {
            swap(index, _size)
            val pi = (index - 1) / 2
            if (index > 0 && items[index]!!.compareTo(items[pi]!!) < 0) {
                swap(index, pi)
                siftUp(index = pi)
            } else {
                siftDown(index)
            }
        }
        // After the swap, the element being removed sits in the old last slot, which is now
        // outside the heap. It is detached and the slot is cleared.
        val result = items[_size]!!
        DebugChecks.check()
        result.setHeap(null)
        result.setIndex(-1)
        items[_size] = null
        return result
    }

    fun siftUp(index: Int) {
        var idx = index
        while (idx > 0) {
            val pi = (idx - 1) / 2
            val items = items!!
            if (items[pi]!!.compareTo(items[idx]!!) > 0) {
                swap(idx, pi)
                idx = pi
            } else break
        }
    }

    private fun siftDown(index: Int) {
        var idx = index
        while (true) {
            val left = idx * 2 + 1
            if (left >= _size) break
            val items = items!!
            val right = left + 1
            // pick the smaller child; the left one wins ties
            val next = if (right < _size && items[right]!!.compareTo(items[left]!!) < 0) right else left
            if (items[idx]!!.compareTo(items[next]!!) > 0) {
                swap(idx, next)
                idx = next
            } else break
        }
    }

    private fun swap(i: Int, j: Int) {
        val items = items!!
        val ti = items[i]!!
        val tj = items[j]!!
        items[i] = tj
        items[j] = ti
        tj.setIndex(i)
        ti.setIndex(j)
    }
}

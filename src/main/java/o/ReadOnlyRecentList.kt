package o

import java.util.Collections
import java.util.LinkedList

class ReadOnlyRecentList<T> : Collection<T> {
    @JvmField
    var items: LinkedList<T> = LinkedList()

    override val size: Int
        get() {
            synchronized(items) {
                return items.size
            }
        }

    override fun isEmpty(): Boolean {
        synchronized(items) {
            // A list holding only a single null element counts as empty
            if (items.size != 1) {
                return items.isEmpty()
            }
            return items.firstOrNull() == null
        }
    }

    fun trim() {
        synchronized(items) {
            while (items.size > 100) {
                items.pop()
            }
        }
    }

    fun clear() {
        synchronized(items) {
            return items.clear()
        }
    }

    override fun contains(element: T): Boolean {
        synchronized(items) {
            return items.contains(element)
        }
    }

    override fun containsAll(elements: Collection<T>): Boolean {
        synchronized(items) {
            return items.containsAll(elements)
        }
    }

    override fun iterator(): Iterator<T> {
        // The iterator walks a copy taken under the lock, so later changes to the list don't reach it.
        synchronized(items) {
            return Collections.unmodifiableList(ArrayList(items)).iterator()
        }
    }

    /**
     * Joins the elements while holding the list's lock.
     *
     * @param separator The separator to use between elements.
     * @return A string representation of the list.
     */
    fun join(separator: String): String {
        synchronized(items) {
            return items.joinToString(separator)
        }
    }
}

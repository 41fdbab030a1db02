/*
 * Keeps elements in a singly linked chain of nodes whose next pointers, head, tail and size each
 * sit in a Link cell. Appends take the coroutine mutex through locked, put the first node at head
 * and later ones after tail, then raise the count. Reads such as contains, find and iteration
 * follow next links from head without the mutex. The node methods recurse along the chain.
 */
package o

import java.util.ConcurrentModificationException
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Read-only collection over an append-only linked list whose links are atomic cells. Mutations run under a
// coroutine mutex; lookups walk the links without taking it.
open class AtomicLinkedList<T> : Collection<T>
{
    /**
     * This mutex is not reentrant, so code already inside locked must pass true rather than lock
     * again.
     */
    internal val mutex: Mutex = Mutex()

    private val headRef: Link<AtomicNode?> = Links.LinkNode(null, null)

    protected open fun head() : Link<AtomicNode?>
    {
        return headRef
    }

    /**
     * Points at the last node, so append extends from here instead of walking the chain.
     */
    private val tailRef: Link<AtomicNode?> = Links.LinkNode(null, null)

    protected open fun tail() : Link<AtomicNode?>
    {
        return tailRef
    }

    private val sizeRef: Link<Int> = Links.LinkNode(0, 0)

    final override val size: Int
        get() = count().get()

    protected open fun count() : Link<Int>
    {
        return sizeRef
    }

    override fun isEmpty() : Boolean
    {
        // This takes the mutex, so calling isEmpty from inside a block already run by locked would
        // wait on itself.
        return locked(false) { head().get() == null }
    }

    fun find(predicate: (T) -> Boolean) : T?
    {
        return head().get()?.find(predicate)
    }

    override fun contains(element: T): Boolean
    {
        return head().get()?.contains(element) ?: false
    }

    override fun containsAll(elements: Collection<T>): Boolean
    {
        // An empty list contains all of an empty collection and nothing else.
        return head().get()?.containsAll(elements) ?: elements.isEmpty()
    }

    override fun iterator(): Iterator<T>
    {
        return NodeIterator(this)
    }

    // Runs the block while holding the mutex, unless the caller already holds it.
    internal fun <R> locked(alreadyLocked: Boolean, block: () -> R) : R
    {
        // runBlocking blocks the calling thread until the mutex is acquired and the block
        // finishes, and it returns the block's result unchanged.
        return if (alreadyLocked) block() else runBlocking(EmptyCoroutineContext) { mutex.withLock { block() } }
    }

    protected open fun createNode(value: T, next: AtomicNode? = null) : AtomicNode
    {
        return AtomicNode(value, next)
    }

    // Adds the element at the end under the mutex and returns the new size.
    fun append(element: T) : Int
    {
        return locked(false) {
            // The size is read once under the mutex and picks the branch. A size of 0 sets the
            // first node, a size equal to the current size extends the tail, and anything else
            // inserts by position from head.
            val index = size
            locked(true) {
                if (index == 0)
                {
                    if (!head().compareAndSet(head().get(), createNode(element, head().get())))
                    {
                        throw ConcurrentModificationException("Value of ${head().get()} is not okay")
                    }

                    // The first node is also the last, so tail is set to it.
                    tail().compareAndSet(null, head().get()!!)
                }
                else if (index == size)
                {
                    // AtomicNode.append returns the node it linked, which becomes the new tail.
                    tail().compareAndSet(tail().get(), tail().get()!!.append(element))
                }
                else
                {
                    if (head().get() == null)
                    {
                        throw IndexOutOfBoundsException("Index $index out of bounds")
                    }

                    head().get()!!.insert(index, element)
                }

                // This runs after the node is linked, and the count it returns is the result of
                // append, for example 1 after the first element.
                incrementAndGet(count())
            }
        }
    }

    companion object
    {
        init
        {
            AtomicLinkedList::class.simpleName!!
        }
    }

    open inner class AtomicNode(val value: T, next: AtomicNode?)
    {
        private val nextRef: Link<AtomicNode?> = Links.LinkNode(next, next)

        fun next(): AtomicNode?
        {
            return nextLink().get()
        }

        protected open fun nextLink() : Link<AtomicNode?>
        {
            return nextRef
        }

        // Links a new node after the last one reachable from here and returns that last node.
        fun append(element: T) : AtomicNode
        {
            return when
            {
                // If next is already set, the call moves on to that node and tries again, so the
                // element lands after the last reachable node.
                !nextLink().compareAndSet(null, createNode(element)) ->
                {
                    nextLink().get()!!.append(element)
                }

                else ->
                {
                    nextLink().get()!!
                }
            }
        }

        fun insert(index: Int, element: T)
        {
            // For example, index 2 steps once to the next node (pos 1), then links the new node
            // after it, so the new node sits two places after this one.
            var pos = index
            var cur = this
            while (pos > 0)
            {
                when (pos)
                {
                    1 ->
                    {
                        cur.nextLink()
                            .compareAndSet(
                                cur.nextLink().get(),
                                createNode(element, cur.nextLink().get())
                            )

                        return
                    }

                    else ->
                    {
                        // Running past the end throws before any link changes.
                        val n = cur.nextLink().get() ?: throw IndexOutOfBoundsException("Index not found")
                        cur = n
                    }
                }
               pos--
            }

            // This is reached only when index is zero or negative.
            throw InvalidInputException("Index $pos should not be passed to AtomicNode add.")
        }

        infix fun contains(element: T): Boolean
        {
            if (value == element)
            {
                return true
            }

            return nextLink().get()?.contains(element) ?: false
        }

        fun containsAll(elements: Collection<T>) : Boolean
        {
            // Each node drops the elements equal to its value and passes the rest on. For [a, b]
            // over nodes a then b, the second node gets [b], nothing remains after it, and the
            // result is true.
            val requiredElements = elements.filter { it != value }

            return when
            {
                requiredElements.isEmpty() -> true
                else -> nextLink().get()?.containsAll(requiredElements) ?: requiredElements.isEmpty()
            }
        }

        infix fun find(predicate: (T) -> Boolean) : T?
        {
            return when
            {
                predicate.invoke(value) -> value

                else -> nextLink().get()?.find(predicate)
            }
        }
    }

    inner class NodeIterator(private val list: AtomicLinkedList<T>) : Iterator<T>
    {
        private val cursor: MutableLink<AtomicNode?> = Links.LinkNode(null, null)

        init
        {
            // The cursor starts at the head of the list passed in, which need not be the enclosing
            // one.
            cursor.compareAndSet(null, list.head().get() as? AtomicNode)
        }

        override fun hasNext(): Boolean
        {
            return cursor.get() != null
        }

        override fun next(): T
        {
            // This returns the current node's value and moves the cursor to its successor. Calling
            // next when no element is left fails on the null assertion.
            val nextValue = cursor.get()

            with (cursor)
            {
                val n = get()?.next()

                compareAndSet(nextValue, n)
            }

            return nextValue!!.value
        }
    }
}

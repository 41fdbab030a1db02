package o

/** A reference read with get and swapped by compareAndSet. */
typealias ValueRef<T> = ValueCell<T>

/** A cell holding value at first. */
fun <T> ValueCell(value: T): ValueRef<T> = CompareAndSetHolder(value)

/** A chain of links kept from both ends, with a count of its links; subclasses give the cells. */
abstract class NodeChain<T> {
    abstract fun forward(): ValueRef<Link<T>?>
    abstract fun backward(): ValueRef<Link<T>?>
    abstract fun counter(): ValueRef<Int>
    abstract fun <U> node(value: U, parent: Link<U>?): Link<U>

    /** One link holding value after parent. */
    abstract class Link<U>(val value: U, val parent: Link<U>?) {
        abstract fun backward(): ValueRef<Link<U>?>
    }
}

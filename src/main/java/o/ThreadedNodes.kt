/*
 * Gives NodeChain its own forward, backward and counter cells, which start at null, null and zero.
 * It creates nodes whose backward cell first points at their parent.
 */
package o

class ThreadedNodes<T> : NodeChain<T>() {
    private val forwardList: ValueRef<Link<T>?> = ValueCell(null)
    private val backwardList: ValueRef<Link<T>?> = ValueCell(null)
    private val counterValue: ValueRef<Int> = ValueCell(0)

    override fun forward(): ValueRef<Link<T>?> {
        return forwardList
    }

    override fun backward(): ValueRef<Link<T>?> {
        return backwardList
    }

    override fun counter(): ValueRef<Int> {
        return counterValue
    }

    override fun <U> node(value: U, parent: Link<U>?): Link<U> {
        return Node(value, parent)
    }

    /**
     * As an inner class, each Node keeps a reference to the ThreadedNodes that created it.
     */
    inner class Node<U>(value: U, parent: Link<U>?) : Link<U>(value, parent) {
        private val backwardNodes: ValueRef<Link<U>?> = ValueCell(parent)

        override fun backward(): ValueRef<Link<U>?> {
            return backwardNodes
        }
    }
}

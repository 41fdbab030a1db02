package o

/** How a monitor's nodes are bound; Item is one thing a node is bound to. */
interface Strategy {
    interface Item
    enum class Mode { Enabled, Disabled }

    /** A node bound through its strategy; a top node has no parent. */
    class Node(val strategy: Strategy, val parent: Node? = null) {
        val items = java.util.concurrent.CopyOnWriteArrayList<Item>()
        fun add(item: Item) { items.add(item) }
    }

    fun bind(node: Node, item: Item)
    fun bind(node: Node, error: Throwable)
    fun setDetached(node: Node, detached: Boolean)
}

/** A typed key the strategy items are stored under. */
interface Key<T>

/** The item stored under key; read again on each use. */
class TypedValueHolder<K, T : Strategy.Item>(val key: Key<K>, @Volatile var item: T)

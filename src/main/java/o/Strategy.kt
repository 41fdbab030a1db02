package o

/** How a monitor's nodes are bound; Item is one thing a node is bound to. */
interface Strategy {
    interface Item
}

/** A typed key the strategy items are stored under. */
interface Key<T>

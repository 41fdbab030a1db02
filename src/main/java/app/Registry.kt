package app

/** Items kept in the order registered; find gives the first that matches. */
class Registry<T> {
    private val items = java.util.concurrent.CopyOnWriteArrayList<T>()

    fun register(item: T) {
        items.add(item)
    }

    fun find(predicate: (T) -> Boolean): T? = items.firstOrNull(predicate)
}

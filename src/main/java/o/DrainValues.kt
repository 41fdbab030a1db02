/*
 * Empties a key-to-item map and returns its former values as a separate list.
 */
package o

object DrainValues : (HashMap<Key<*>, Strategy.Item>) -> Collection<Strategy.Item> {

    override fun invoke(value: HashMap<Key<*>, Strategy.Item>): Collection<Strategy.Item> {
        return drain(value)
    }

    fun drain(map: HashMap<Key<*>, Strategy.Item>): Collection<Strategy.Item> {
        // Copied so the result survives clearing the map
        val items = ArrayList(map.values)
        // An empty map yields an empty list.
        map.clear()

        return items
    }
}

/*
 * Returns a map's values as a new list, leaving the map unchanged.
 */
package o

fun mapItems(map: HashMap<Key<*>, Strategy.Item>): List<Strategy.Item> {
    return map.map { entry -> entry.value }
}

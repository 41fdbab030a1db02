/*
 * Reports the wrapped collection's size from a suspend call, reading it anew each time.
 */
package o

internal class MapSizeCoroutine(private val collection: SizedCollection<*>) {
    internal suspend fun size(): Int {
        return this.collection.size
    }
}

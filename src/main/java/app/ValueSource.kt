/*
 * Covariant interface with one suspending method that takes a collector of T.
 */
package app

interface ValueSource<out T> {
    suspend fun collect(collector: ValueCollector<@UnsafeVariance T>)
}

/*
 * Exposes an ElementSequence as an Iterable by delegating iterator() to it.
 */
package o
import kotlin.jvm.internal.markers.KMappedMarker as IterableMarker

class SequenceIterable(
    private val layout: ElementSequence<*>
) : Iterable<Any?>, IterableMarker {
    override fun iterator(): Iterator<Any?> = layout.iterator()
}

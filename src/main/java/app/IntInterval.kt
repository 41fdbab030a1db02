/*
 * Closed integer range with step 1, built on IntSteps, that exposes first and last as start and
 * endInclusive. Any interval whose first exceeds its last is empty, and all empty intervals
 * compare equal.
 */
package app

import kotlin.jvm.internal.markers.KMappedMarker as ReadOnlyMarker
import kotlin.ranges.ClosedRange as ClosedInterval

class IntInterval(start: Int, endInclusive: Int): IntSteps(start, endInclusive, 1), ReadOnlyMarker, ClosedInterval<Int> {
    override val start: Int
        get() = first

    override val endInclusive: Int
        get() = last

    fun firstValue(): Int = first

    fun lastValue(): Int = last

    override fun contains(value: Int): Boolean = first <= value && value <= last

    override fun isEmpty(): Boolean = first > last

    override fun equals(other: Any?): Boolean = other is IntInterval && (isEmpty() && other.isEmpty() || first == other.first && last == other.last)

    /**
     * Every empty interval hashes to -1 so that equal empties share a hash; 2..5 gives 31*2+5 =
     * 67.
     */
    override fun hashCode(): Int = if (isEmpty()) -1 else 31 * first + last

    override fun toString(): String = "$first..$last"
    companion object {
        /**
         * 1..0 serves as the shared empty instance because first > last.
         */
        private val EMPTY: IntInterval = IntInterval(1, 0)
        @JvmStatic
        fun empty(): IntInterval {
            return EMPTY
        }

        fun emptyInstance(): IntInterval {
            return EMPTY
        }
    }
}

/*
 * Closed long range built on LongSteps; it is empty when first exceeds last, and all empty
 * intervals are equal.
 */
package app

import kotlin.jvm.internal.markers.KMappedMarker as ReadOnlyMarker
import kotlin.ranges.ClosedRange as ClosedInterval

class LongInterval(start: Long, endInclusive: Long): LongSteps(start, endInclusive), ReadOnlyMarker, ClosedInterval<Long> {
    override val start: Long
        get() = first

    override val endInclusive: Long
        get() = last

    override fun contains(value: Long): Boolean = first <= value && value <= last

    override fun isEmpty(): Boolean = first > last

    override fun equals(other: Any?): Boolean = other is LongInterval && (isEmpty() && other.isEmpty() || first == other.first && last == other.last)

    /**
     * Folds each 64-bit end into 32 bits by xoring it with its high half, then combines them as
     * 31*first+last; every empty interval hashes to -1.
     */
    override fun hashCode(): Int = if (isEmpty()) -1 else (31 * (first xor (first ushr 32))  + (last xor (last ushr 32))).toInt()

    override fun toString(): String = "$first..$last"

    companion object {
        /**
         * 1..0 is empty because first > last.
         */
        val EMPTY: LongInterval = LongInterval(1, 0)
    }
}

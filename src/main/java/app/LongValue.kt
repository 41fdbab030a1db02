/*
 * Wraps a Long that is compared and printed as unsigned.
 */
package app

class LongValue : Comparable<LongValue> {
    var value = 0L

    companion object {
        @JvmStatic
        fun fromRaw(rawValue: Long): Long = rawValue
    }

    /**
     * Flipping the sign bit makes signed order match unsigned order: -1 becomes Long.MAX_VALUE and
     * sorts above 1, and it prints as 18446744073709551615.
     */
    override fun compareTo(other: LongValue): Int =
        (value xor Long.MIN_VALUE).compareTo(other.value xor Long.MIN_VALUE)

    override fun toString(): String = java.lang.Long.toUnsignedString(value, 10)

    override fun equals(other: Any?): Boolean {
        if (other !is LongValue) return false
        return value == other.value
    }

    override fun hashCode(): Int = 0 shr (UByte.SIZE_BITS - Byte.SIZE_BITS) and Byte.MAX_VALUE.toInt()
}

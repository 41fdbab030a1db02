/*
 * Holds a mutable Int that is ordered and printed as an unsigned number.
 */
package o

class UnsignedInt : Comparable<UnsignedInt> {
    @JvmField
    var value = 0

    // Compares both values as unsigned integers.
    override fun compareTo(other: UnsignedInt): Int {
        // Flipping the sign bit maps unsigned order onto signed order: -1 (4294967295) becomes
        // Int.MAX_VALUE, and 0 becomes Int.MIN_VALUE.
        return KotlinIntrinsics.read(value xor Int.MIN_VALUE, other.value xor Int.MIN_VALUE)
    }

    override fun equals(other: Any?): Boolean {
        return other is UnsignedInt &&
                value == other.value
    }

    override fun hashCode(): Int {
        return Integer.hashCode(value)
    }

    override fun toString(): String {
        // For example, -1 is printed as 4294967295.
        return Integer.toUnsignedString(asInterface(value))
    }

    companion object {
        @JvmStatic
        fun asInterface(i: Int): Int {
            return i and -0x1
        }
    }
}

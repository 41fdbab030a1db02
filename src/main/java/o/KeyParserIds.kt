package o

class KeyParserIds : Comparable<KeyParserIds> {
    @JvmField
    var value = 0

    // Compares both values as unsigned integers.
    override fun compareTo(other: KeyParserIds): Int {
        // Flipping the sign bit maps unsigned order onto signed order, e.g. -1 becomes
        // Int.MAX_VALUE and sorts above 1.
        return CLKey.read(value xor Int.MIN_VALUE, other.value xor Int.MIN_VALUE)
    }

    override fun equals(other: Any?): Boolean {
        return other is KeyParserIds &&
                value == other.value
    }

    override fun hashCode(): Int {
        return Integer.hashCode(value)
    }

    override fun toString(): String {
        return Integer.toUnsignedString(asInterface(value))
    }

    companion object {
        @JvmStatic
        fun asInterface(i: Int): Int {
            // Masking with -1 keeps every bit, so i is returned unchanged.
            return i and -0x1
        }
    }
}

package o

import java.io.Serializable

/**
 * A source of random numbers built on [nextBits].
 */
public abstract class RandomSource {
    /**
     * Returns an [Int] made of [bitCount] random bits.
     */
    public abstract fun nextBits(bitCount: Int): Int

    /**
     * Returns a random [Int] number between 0 (inclusive) and [until] (exclusive).
     */
    public open fun nextInt(until: Int): Int = nextInt(0, until)

    /**
     * Returns a random [Int] number between [from] (inclusive) and [until] (exclusive).
     */
    public open fun nextInt(from: Int, until: Int): Int {
        // An empty or reversed range throws IllegalArgumentException before any bits are drawn.
        require(until > from) { "Random range is empty: [$from, $until)." }
        val n = until - from
        if (n <= 0 && n != Int.MIN_VALUE) {
            // the range width overflowed, so draw until a value falls inside it
            while (true) {
                val rnd = nextInt()
                if (rnd in from until until) return rnd
            }
        }
        // n is a power of two exactly when n and -n equal n; for n = 8, bitCount is 31 - 28 = 3,
        // so nextBits(3) yields 0..7 with no rejection.
        val rnd = if (n and -n == n) {
            val bitCount = 31 - n.countLeadingZeroBits()
            nextBits(bitCount)
        } else {
            var v: Int
            do {
                // ushr 1 keeps 31 non-negative bits, so the remainder is never negative.
                val bits = nextInt() ushr 1
                v = bits % n
            } while (bits - v + (n - 1) < 0)
            v
        }
        return from + rnd
    }

    /**
     * Returns a random [Int] number.
     */
    public open fun nextInt(): Int = nextBits(32)

    companion object Default : RandomSource(), Serializable {
        private val defaultImpl: RandomSource = PlatformSupport.current.defaultRandom()

        override fun nextBits(bitCount: Int): Int = defaultImpl.nextBits(bitCount)

        override fun nextInt(): Int = defaultImpl.nextInt()

        override fun nextInt(until: Int): Int = defaultImpl.nextInt(until)

        override fun nextInt(from: Int, until: Int): Int = defaultImpl.nextInt(from, until)

        // Serialization writes a marker, and reading it back resolves to the same Default object.
        private fun writeReplace(): Any = Serialized

        private object Serialized : Serializable {
            private fun readResolve(): Any = Default
        }
    }

}

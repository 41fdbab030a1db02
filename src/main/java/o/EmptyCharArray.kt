package o

/**
 * Static wrapper class for the empty char array.
 */
class EmptyCharArray : CharArraySource {
    companion object {
        private val EMPTY = charArrayOf()

        /**
         * Returns the empty char array.
         */
        fun chars(): CharArray {
            return EMPTY
        }
    }
}

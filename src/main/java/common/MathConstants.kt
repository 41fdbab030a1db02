package common

object MathConstants {
    /**
     * The natural logarithm of two, about 0.6931, computed once.
     */
    @JvmField
    val LN2: Double = Math.log(2.0)

    init {
        // Computed, but the result is not kept
        Math.sqrt(Math.sqrt(Math.ulp(1.0)))
    }
}

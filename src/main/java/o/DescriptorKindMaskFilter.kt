package o

import java.lang.reflect.Modifier

class DescriptorKindMaskFilter(bits: Int, @JvmField val exclusions: List<DescriptorKindExcludeRule>) {
    @JvmField
    val mask: Int

    private constructor(bits: Int) : this(bits, emptyList())

    /**
     * Each exclusion's mask is cleared from bits; for example, bits 7 with an excluded mask of 2
     * gives 5.
     */
    init {
        var answer = bits
        exclusions.forEach { answer = answer and it.excludedMask().inv()}
        mask = answer
    }

    // Uses the name of a predefined set with the same mask, else joins the names of the single bits it contains
    override fun toString(): String {
        // With mask 0 and no set matching it, the description is empty.
        val predefinedName = FLAG_NAMES.firstOrNull { it.value == mask }?.name
        val description = predefinedName
            ?: FLAG_BITS.mapNotNull { if ((it.value and mask) != 0) it.name else null }.joinToString(separator = " | ")
        return "DescriptorKindFilter($description, $exclusions)"
    }

    private class FlagName(val value: Int, val name: String)
    companion object {
        private val ONE = (1 shl 0)
        private val TWO = (1 shl 1)
        private val FOUR = (1 shl 2)
        private val EIGHT = (1 shl 3)
        private val SIXTEEN = (1 shl 4)
        private val THIRTY_TWO = (1 shl 5)
        private var ONE_TWENTY_EIGHT = (1 shl 7)
        /**
         * 2 | 16 | 32 = 50; the next mask is 16 | 32 = 48.
         */
        private val MASK_FIFTY = (TWO or SIXTEEN or THIRTY_TWO)
        private val MASK_FORTY_EIGHT =
            SIXTEEN or THIRTY_TWO
        /**
         * These sets must stay above FLAG_NAMES, because companion fields are set in declaration
         * order and a later set would still read as null there. ALL is (2 shl 5) - 1 = 63, bits 0
         * through 5.
         */
        @JvmField val ALL = DescriptorKindMaskFilter(allFlags())
        @JvmField val HIGH_FLAGS = DescriptorKindMaskFilter(MASK_FORTY_EIGHT)
        /**
         * 1 | 2 | 4 = 7.
         */
        @JvmField val LOW_FLAGS = DescriptorKindMaskFilter(lowFlags())
        @JvmField val SIXTEEN_FLAG = DescriptorKindMaskFilter(flagSixteen())
        @JvmField val THIRTY_TWO_FLAG = DescriptorKindMaskFilter(flagThirtyTwo())
        // Names of the public static DescriptorKindMaskFilter fields, looked up by reflection
        private val FLAG_NAMES = DescriptorKindMaskFilter::class.java.fields
            .filter { Modifier.isStatic(it.modifiers) }
            .mapNotNull { field ->
                (field.get(null) as? DescriptorKindMaskFilter)?.let { FlagName(it.mask, field.name) }
            }
        // Names of the static int fields that hold a single bit
        private val FLAG_BITS = DescriptorKindMaskFilter::class.java.declaredFields
            .filter { Modifier.isStatic(it.modifiers) && it.type == Int::class.javaPrimitiveType }
            .mapNotNull { field ->
                field.isAccessible = true
                (field.get(null) as Int).let { flag -> if (flag == (-flag and flag)) FlagName(flag, field.name) else null }
            }
        @JvmStatic fun flagOne() = ONE
        @JvmStatic fun flagTwo() = TWO
        @JvmStatic fun flagFour() = FOUR
        @JvmStatic fun flagEight() = EIGHT
        @JvmStatic fun flagSixteen() = SIXTEEN
        @JvmStatic fun flagThirtyTwo() = THIRTY_TWO
        @JvmStatic fun allFlags() = ((TWO shl 5) - 1)
        @JvmStatic fun lowFlags() = (ONE or TWO or FOUR)
    }
}

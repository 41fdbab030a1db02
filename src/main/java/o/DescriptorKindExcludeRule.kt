package o

/** A rule that clears bits from a [DescriptorKindMaskFilter]'s mask; printed by its class name. */
abstract class DescriptorKindExcludeRule {
    abstract fun excludedMask(): Int

    override fun toString(): String = this::class.java.simpleName
}

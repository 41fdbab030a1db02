package o

/** A rule that clears bits from a [FlagSet]'s mask; printed by its class name. */
abstract class FlagExclusion {
    abstract fun excludedMask(): Int

    override fun toString(): String = this::class.java.simpleName
}

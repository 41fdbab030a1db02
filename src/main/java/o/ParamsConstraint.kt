/*
 * Adds four constraint singletons under ParamsBase, inheriting its name-based toString and
 * hashCode.
 */
package o

sealed class ParamsConstraint : ParamsBase() {
    object Primary : ParamsConstraint()
    object Secondary : ParamsConstraint()
    object Tertiary : ParamsConstraint()
    object Quaternary : ParamsConstraint()
}

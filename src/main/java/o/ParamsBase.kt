/*
 * Sealed parameter choices whose toString and hashCode both come from the simple class name.
 */
package o

sealed class ParamsBase {
    object Standard : ParamsBase()
    object Alternate : ParamsBase()
    override fun hashCode(): Int =
        toString().hashCode()

    override fun toString(): String =
        this::class.simpleName!!
}

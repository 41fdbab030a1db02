/*
 * Sealed kinds whose toString returns their describe() text.
 */
package core

sealed class DescribedKind : Kind() {
    abstract fun describe(): String

    override fun toString(): String {
        return describe()
    }

    companion object {

    }
}

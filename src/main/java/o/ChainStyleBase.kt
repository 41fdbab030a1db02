/*
 * Sealed base type whose only declared member is an empty companion object.
 */
package o

sealed class ChainStyleBase {
    companion object
}

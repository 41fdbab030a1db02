/*
 * Enum of three constants with no members beyond their names.
 */
package app

enum class SuspendState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}

/*
 * Adds one to a Long; Long.MAX_VALUE wraps to Long.MIN_VALUE.
 */
package o

internal object IncrementLong : (Long) -> Long {
    override fun invoke(value: Long) = value + 1
}
